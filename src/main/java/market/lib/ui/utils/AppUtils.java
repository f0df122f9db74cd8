package market.lib.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevio.net.R;

public class AppUtils {

    /**
     * The exit prompt: a short toast, with the icon where the platform still lets a toast carry
     * one, asking for a second press.
     */
    public static void Exit(Activity activity, int iconRes) {
        Toast toast = Toast.makeText(activity, R.string.lib_exit_again, Toast.LENGTH_SHORT);
        View view = toast.getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        if (message != null) {
            message.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            message.setCompoundDrawablePadding(ScreenUtils.dip2px(8));
        }
        toast.show();
    }

    /**
     * The version name from the manifest, "" when there is none (it goes into a request header).
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
