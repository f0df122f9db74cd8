// Stand-in for org.devio.takephoto.model.TContextWrap of the TakePhoto library.
package org.devio.takephoto.model;

import android.app.Activity;

/**
 * The activity that asks for permissions.
 */
public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
