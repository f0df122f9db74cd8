package com.elvevio.net.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.elvevio.net.R;

import java.io.File;

/**
 * Bottom popup that asks where a photo comes from: the camera or the photo library. The choice goes
 * to the SelectListener; the host dims while it shows.
 */
public class PhotoSelectPopupWindow extends PopupWindow {
    private final Activity activity;
    private final SelectListener listener;

    public PhotoSelectPopupWindow(Activity activity, SelectListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_photo_select, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.listener = listener;
        ButterKnife.bind(this, getContentView());
        getContentView().findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.BottoAnim);
        // Every way of closing (a choice, cancel, back, a touch outside) lifts the dimming.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowTransparency(PhotoSelectPopupWindow.this.activity, 1.0f);
            }
        });
    }

    public void display(Activity activity, View parent) {
        setWindowTransparency(activity, 0.6f);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void clickListener(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.textCamera:
                listener.camera();
                break;
            case R.id.textPhotoLibrary:
                listener.photoLibrary();
                break;
        }
    }

    /**
     * A new file Uri (named by the current millis) under the app's cache "temp" folder, for the
     * camera or crop result.
     */
    public static Uri getImageUri(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    /**
     * Dims the activity's window (alpha below 1) or restores it (1.0f).
     */
    public static void setWindowTransparency(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public interface SelectListener {
        void camera();

        void photoLibrary();
    }
}
