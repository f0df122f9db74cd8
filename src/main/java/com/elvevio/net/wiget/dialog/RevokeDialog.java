/*
 * A title-less dialog whose cancel and sure buttons share one click handler; the host registers an
 * OnDialogClickListener, and only the sure button reaches it.
 */
package com.elvevio.net.wiget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvevio.net.R;

/**
 * Asks to confirm recalling an order; only "sure" reaches the listener, then the dialog closes.
 */
public class RevokeDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Held only in memory and read at click time, so setting it any time before the click is
     * enough.
     */
    private OnDialogClickListener onDialogClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_revoke, container, false);
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_dialog_sure).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog first; the rest of this method still runs after dismiss.
        dismiss();
        // Cancel, or a missing listener, ends here without a callback.
        if (v.getId() == R.id.tv_dialog_sure && onDialogClickListener != null) {
            onDialogClickListener.onSureClick();
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void onSureClick();
    }
}
