/*
 * Binds the views of a PreviewActivity layout to the activity's fields and later clears them. The
 * one-argument constructor passes the window's decor view to the two-argument one, which does
 * every lookup. The unbind method may run only once per binding: it nulls every field it set, and
 * a second call throws.
 */
package com.elvevio.net.page.gbprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class PreviewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private PreviewActivity target;

    /**
     * Searches from the decor view, so each id is looked up across the whole window. The
     * activity's content view must already be set, or the required lookups fail.
     */
    @UiThread
    public PreviewActivity_ViewBinding(PreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        // Stored before the lookups so that unbind can later reach the same activity.
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the given
        // class. The quoted field name goes into that error message. Adding a field here therefore
        // needs a matching id in the layout.
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvSendInfo = Utils.findRequiredViewAsType(source, R.id.tv_send_info, "field 'tvSendInfo'", TextView.class);
        target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
        target.tvReceiverInfo = Utils.findRequiredViewAsType(source, R.id.tv_receiver_info, "field 'tvReceiverInfo'", TextView.class);
        target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
        target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
        target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The fields numbered 2 and 3 are separate views with their own ids, bound the same way.
        target.tvOrderNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_order_number_2, "field 'tvOrderNumber2'", TextView.class);
        target.tvSendInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_send_info_2, "field 'tvSendInfo2'", TextView.class);
        target.tvSendAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_send_address_2, "field 'tvSendAddress2'", TextView.class);
        target.tvReceiverInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_receiver_info_2, "field 'tvReceiverInfo2'", TextView.class);
        target.tvReceiveAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_receive_address_2, "field 'tvReceiveAddress2'", TextView.class);
        target.ivTwiceQr = Utils.findRequiredViewAsType(source, R.id.iv_twice_qr, "field 'ivTwiceQr'", ImageView.class);
        target.tvOrderNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_order_number_3, "field 'tvOrderNumber3'", TextView.class);
        target.tvSendInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_send_info_3, "field 'tvSendInfo3'", TextView.class);
        target.tvSendAddress3 = Utils.findRequiredViewAsType(source, R.id.tv_send_address_3, "field 'tvSendAddress3'", TextView.class);
        target.tvReceiverInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_receiver_info_3, "field 'tvReceiverInfo3'", TextView.class);
        target.tvReceiveAddress3 = Utils.findRequiredViewAsType(source, R.id.tv_receive_address_3, "field 'tvReceiveAddress3'", TextView.class);
        target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    }

    /**
     * Subclasses that override this must call the super method so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local before clearing it, so the nulling below can still reach
        // the activity.
        PreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any activity code that reads these fields sees null rather than a
        // stale view.
        target.tvOrderNumber = null;
        target.tvSendInfo = null;
        target.tvSendAddress = null;
        target.tvReceiverInfo = null;
        target.tvReceiveAddress = null;
        target.ivQr = null;
        target.ivBar = null;
        target.tvBar = null;
        target.tvTime = null;
        target.tvOrderNumber2 = null;
        target.tvSendInfo2 = null;
        target.tvSendAddress2 = null;
        target.tvReceiverInfo2 = null;
        target.tvReceiveAddress2 = null;
        target.ivTwiceQr = null;
        target.tvOrderNumber3 = null;
        target.tvSendInfo3 = null;
        target.tvSendAddress3 = null;
        target.tvReceiverInfo3 = null;
        target.tvReceiveAddress3 = null;
        target.tvOrderRemark = null;
    }
}
