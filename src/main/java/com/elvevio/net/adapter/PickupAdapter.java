/*
 * Binds pickup order rows showing update time, price, send and receive addresses, distance, the
 * person who took the order and a take button. The constructor fixes the date pattern and starts a
 * single location request whose result is saved in SPData. The distance code reads that saved
 * position on each bind, so rows bound before the fix arrives use whatever was saved earlier.
 * SystemUtils.checkLanguage picks both the date pattern and the distance method. When it returns
 * true, an AMap driving route fills in the distance when its callback returns; otherwise a
 * straight-line distance is computed at once.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.elvevio.net.App;
import com.elvevio.net.R;
import com.elvevio.net.entity.order.OrderForm;

import lib.amap.GdLocation;
import lib.amap.route.DriveRouteSearchCallback;
import lib.amap.route.Route;
import lib.data.utils.FormartUtils;
import lib.data.utils.SPData;
import lib.data.utils.SystemUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class PickupAdapter extends RecyclerAdapter<OrderForm> {
    /**
     * checkLanguage is not called again after the constructor, so this pattern stays for the
     * adapter's whole life.
     */
    private String dateFormat;

    public PickupAdapter(Context context) {
        super(context);
        if (SystemUtils.checkLanguage()) {
            dateFormat = "yyyy.MM.dd HH:mm";
        } else {
            dateFormat = "MMM dd yyyy HH:mm";
        }
        // Started from the constructor so that a fresh position can be saved while the first rows
        // are bound.
        onceLocate();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_order_receiving;
    }

    @Override
    public void bindData(int position, BaseViewHolder holder, final OrderForm item) {
        String updateTime = FormartUtils.timeFormat(item.getOrderUpdateTime(), dateFormat);
        holder.setText(R.id.textTime, updateTime + "(" + mContext.getString(R.string.grabAsingleTime) + ")")
                .setTextColor(R.id.textTime, R.color.toolbar_end);
       String label = mContext.getString(R.string.label_net_earn);
        float lableSize = mContext.getResources().getDimension(R.dimen.text16);
        String money = FormartUtils.m2(item.getOrderTotalPrice());
        // The colour span runs from the label's end over the money and the unit, while the size
        // span covers the money only. For example, a 4-character label and money "12.50" give
        // colour from index 4 to the end and text16 size on indexes 4 to 9.
        Spannable priceSP = new SpannableString(label + money + mContext.getString(R.string.moneyUnit));
        priceSP.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange)), label.length(), priceSP.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSP.setSpan(new AbsoluteSizeSpan((int) (lableSize)), label.length(), label.length() + money.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textPrice = (TextView) holder.itemView.findViewById(R.id.textPrice);
        textPrice.setText(priceSP);
        //地址
        Spannable locaSP = new SpannableString(item.sendDetailedAddress() + "\n" + item.getOrderAnalysisSendAddr());
        locaSP.setSpan(new ForegroundColorSpan(Color.GRAY), item.sendDetailedAddress().length(), locaSP.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        locaSP.setSpan(new AbsoluteSizeSpan((int) (lableSize * 0.72)), item.sendDetailedAddress().length(), locaSP.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textClaimLocation = (TextView) holder.itemView.findViewById(R.id.textClaimLocation);
        textClaimLocation.setText(locaSP);

        Spannable toSP = new SpannableString(item.receivingDetailedAddress() + "\n" + item.getOrderAnalysisReceiveAddr());
        toSP.setSpan(new ForegroundColorSpan(Color.GRAY), item.receivingDetailedAddress().length(), toSP.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        toSP.setSpan(new AbsoluteSizeSpan((int) (lableSize * 0.72)), item.receivingDetailedAddress().length(),
                toSP.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textGoal = (TextView) holder.itemView.findViewById(R.id.textGoal);
        textGoal.setText(toSP);
        //距离
        if (SystemUtils.checkLanguage()) {
            //通过高德驾车路线计算
            calculateTransDistance(item, holder);
        } else {
            //直线距离
            double distanceGoogle = calculateGoogleDistance(item);
            ((TextView) (holder.itemView.findViewById(R.id.textDistance)))
                    .setText(FormartUtils.m2(distanceGoogle/1000.0) + "km");
        }
        //接单员
        Spannable clerkSP = new SpannableString(mContext.getString(R.string.clerkOrdering) + "" + item
                .getOrderIdentifyingPeople());
        // The colour span is measured back from the end, so it covers exactly the people string
        // whatever the length of the localised prefix.
        clerkSP.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.toolbar_end)), clerkSP.length
                () - item.getOrderIdentifyingPeople().length(), clerkSP.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textOrderReceiving = (TextView) holder.itemView.findViewById(R.id.textOrderReceiving);
        textOrderReceiving.setText(clerkSP);
        //接单
        TextView button = (TextView) holder.itemView.findViewById(R.id.textGrabSingle);
        // Text and background are set on every bind, so a recycled row always shows the take
        // button.
        button.setText(R.string.order_btn_take);
        button.setBackgroundResource(R.drawable.layer_shadow_background_yellow);
        holder.setOnClick(R.id.textGrabSingle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemChildClickListener.onItemChildClick(R.id.textGrabSingle, item);
            }
        });
    }

    /**
     * Routes from the last saved device position to the order's send point. The callback writes
     * into the holder captured at bind time, unless that holder shows another order by then.
     */
    private void calculateTransDistance(final OrderForm item, final BaseViewHolder holder) {
        // The tag holds the order by identity. A later bind of the same holder replaces it, so the
        // != check in the callback drops the older route's result.
        holder.getView(R.id.textDistance).setTag(item);
        LatLonPoint sendPoint = new LatLonPoint(item.getOrderSendLat(), item
                .getOrderSendLng());
        // The route starts from the last position saved in SPData, which onceLocate may update,
        // not from a live fix.
        LatLonPoint lastPoint = new LatLonPoint(SPData.$().getLastLat(), SPData.$().getLastLng());
        Route.build(App.$()).fromAndTo(lastPoint, sendPoint)
                .setDriveCallback(new DriveRouteSearchCallback() {

                    @Override
                    public void distanceResult(float distance, float duation) {
                        if (holder.getView(R.id.textDistance).getTag() != item) return;
                        holder.setText(R.id.textDistance, FormartUtils
                                .formatDistanceKm(distance));
                    }
                })
                .drive();
    }

    private double calculateGoogleDistance(OrderForm item) {
        double lat1 = item.getOrderSendLat();
        double lon1 = item.getOrderSendLng();
        double lat2 = SPData.$().getLastLat();
        double lon2 = SPData.$().getLastLng();
        // A saved coordinate of exactly 0.0 counts as having no fix and yields 0.0, shown as a
        // zero distance. AMapUtils returns metres, which bindData divides by 1000: for example,
        // 2500 m becomes 2.5 before m2 formats it.
        if (lat2 == 0.0 || lon2 == 0.0) {
            //定位错误
            return 0.0;
        }
        return AMapUtils.calculateLineDistance(new LatLng(lat1, lon1), new LatLng(lat2, lon2));
    }

    private void onceLocate() {
        new GdLocation(App.$()).setOnce(true).setOnceLastest(true).setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A failed fix keeps the saved position
                if (aMapLocation.getErrorCode() != 0) return;
                double lat = aMapLocation.getLatitude();
                double lng = aMapLocation.getLongitude();
                String adCode = aMapLocation.getAdCode();
                // The adCode is saved along with the coordinates, and the next distance
                // calculation reads these values.
                SPData.$().saveLocation(adCode, lat, lng);
            }
        }).start();
    }
}
