/*
 * Shared base for the app's fragments: it drives the subclass hooks through the view lifecycle,
 * owns one loading dialog per fragment, and offers helpers for starting activities and toggling
 * views. Each time the view is made the hooks run again, so a fragment coming back from the back
 * stack reads its intent and arguments and loads its data anew.
 */
package market.lib.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvevio.net.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's pages. onCreateView inflates getLayoutId(), binds the views, hands over the
 * host's intent and the arguments, then runs initView; initData follows in onViewCreated.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The host activity, set when the view is created.
     */
    protected Activity activity;
    private Unbinder unbinder;
    private String pageTitle;
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        // Taken when the view is made; the field keeps that host from then on, even after the view
        // is gone.
        activity = getActivity();
        getActivityIntent(activity.getIntent());
        // Before initView, and in list pages before the adapter is made.
        if (getArguments() != null) getIntentValue(getArguments());
        initView(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so the views bound there and the work of initView
        // are ready for loading.
        initData();
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the host window, so it is closed here while the view is still
        // around; the next showLoading reuses the same dialog.
        closeLoading();
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    protected void getActivityIntent(Intent intent) {
    }

    protected void getIntentValue(Bundle args) {
    }

    protected void initView(View root) {
    }

    public void initData() {
    }

    public void setPageTitle(String title) {
        pageTitle = title;
    }

    /**
     * What setPageTitle stored, null before.
     */
    public String getPageTitle() {
        return pageTitle;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        startActivity(buildIntent(cls, extras));
    }

    /**
     * Started through the fragment, so the result comes to this fragment's onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        startActivityForResult(buildIntent(cls, extras), requestCode);
    }

    private Intent buildIntent(Class<?> cls, Bundle extras) {
        // getActivity at call time, not the stored field, gives the host the fragment is attached
        // to now.
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) intent.putExtras(extras);
        return intent;
    }

    public void visiable(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public void invisiable(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    public void gone(View... views) {
        setVisibility(View.GONE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) view.setVisibility(visibility);
        }
    }

    public void showLoading() {
        Activity host = getActivity();
        // Called late, for instance from a slow reply after the page has left, it does nothing
        // rather than showing a dialog on a gone or closing host.
        if (host == null || host.isFinishing()) return;
        if (loadingDialog == null) {
            // Built once with the host at first use, then reused; with cancelable off the back key
            // does not dismiss it, only closeLoading does.
            loadingDialog = new ProgressDialog(host);
            loadingDialog.setMessage(getString(R.string.lib_loading));
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }
}
