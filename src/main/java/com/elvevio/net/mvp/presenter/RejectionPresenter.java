/*
 * Files a rejection for an order in two chained steps: outImages uploads the image files through
 * ObsReq, and only when that upload succeeds does outRejection submit the rejection with the
 * returned object keys. The order is read from the activity's intent extra under INFO. A
 * successful submit finishes the activity with RESULT_OK, while a failed upload skips the submit
 * entirely.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;

import com.elvevio.net.entity.ObsDatas;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.http.task.ObsReq;

import java.io.File;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RejectionPresenter {

    /**
     * Intent extra key under which the caller must place a Parcelable OrderDetail before outImages
     * runs.
     */
    public static final String INFO = "info";
    public void outImages(Activity activity, List<File> ansImages,String ansDetail,int cause) {
        ObsReq.$().uploadPacketOrder(ansImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<ObsDatas>() {
                    @Override
                    public void onRsp(ObsDatas datas) {
                        outRejection(activity, ansDetail, datas.getObjectkeys(), cause);

                    }
                });
    }


    private void outRejection(Activity activity, String ansDetail, String ansImageList, int cause) {
        OrderDetail orderDetail = activity.getIntent().getParcelableExtra(INFO);
        int status = orderDetail.getOrderStatus();
        // type 1 for orders below status 7, type 5 otherwise
        int excepNode = status < 7 ? 1 : 5;
        NetReq.$().getOrderApi()
                .pushRejection(orderDetail.getOrderId(), ansDetail, cause, ansImageList, excepNode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void object) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                });
    }
}
