package market.lib.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.elvevio.net.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. Inside super.onCreate it sets the layout, binds the views, hands over
 * the launch extras and then runs initView and initData, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Two calls of isFastDoubleClick closer than this count as a double press.
     */
    private static final long DOUBLE_CLICK_MS = 2000;

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private long lastClickTime;
    /**
     * Request codes sent by reqPermission and not answered yet; other requests (TakePhoto's) are
     * left to the subclasses.
     */
    private final Set<Integer> permissionCodes = new HashSet<>();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // The extras of the launch intent, not the saved state; skipped when there are none.
        Bundle extras = getIntent().getExtras();
        if (extras != null) getIntentData(extras);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        closeLoading();
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    protected void getIntentData(Bundle bundle) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        startActivity(buildIntent(cls, extras));
    }

    public void startActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        startActivityForResult(buildIntent(cls, extras), requestCode);
    }

    public void goTo(Class<?> cls) {
        startActivity(cls, null);
    }

    private Intent buildIntent(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) intent.putExtras(extras);
        return intent;
    }

    /**
     * Asks for the permissions not granted yet. onSucceed follows at once when none is missing
     * (or none is named), otherwise once the user has granted all of them.
     */
    public void reqPermission(int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (missing.isEmpty()) {
            List<String> granted = new ArrayList<>();
            for (String permission : permissions) granted.add(permission);
            onSucceed(requestCode, granted);
            return;
        }
        permissionCodes.add(requestCode);
        ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!permissionCodes.remove(requestCode)) return;
        List<String> granted = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
        }
        // A refusal, or a cancelled prompt (empty arrays), ends here.
        if (!granted.isEmpty() && granted.size() == permissions.length) onSucceed(requestCode, granted);
    }

    public void onSucceed(int requestCode, List<String> grantPermissions) {
    }

    /**
     * True when the previous call came less than two seconds ago. The first call is never one.
     */
    public boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = lastClickTime != 0 && now - lastClickTime < DOUBLE_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    public void visible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public void gone(View... views) {
        setVisibility(View.GONE, views);
    }

    public void invisible(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) view.setVisibility(visibility);
        }
    }

    public void showLoading() {
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.lib_loading));
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * Opens the dialler with the number filled in, which needs no permission.
     */
    public void diallPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public void openInputMethod(View v) {
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    public void closeInputMethod(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
