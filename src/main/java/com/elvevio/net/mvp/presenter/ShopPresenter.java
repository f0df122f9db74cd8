/*
 * Lists the affiliated shops from the author API and switches the account to a chosen one,
 * reporting each result to a ShopView. inShop unwraps the AffiliateList to its affiliate basic
 * list before handing it over. switchover tells the view only after the server accepts the change.
 * All requests run on the io scheduler with callbacks on the main thread.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;

import com.elvevio.net.entity.basic.Affiliate;
import com.elvevio.net.entity.basic.AffiliateList;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopPresenter {
    private ShopView view;

    public ShopPresenter(ShopView view) {
        this.view = view;
    }

    public void inShop(Activity activity){
        NetReq.$().getAuthorApi().affiliateList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<AffiliateList>() {
                    @Override
                    public void onRsp(AffiliateList object) {
                        view.updateList(object.getAffiliateBasicList());
                    }
                });
    }

    public void switchover(Activity activity, Affiliate affiliate){
        NetReq.$().getAuthorApi().pullChangeShop(affiliate.getBasicId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void object) {
                        // The response carries no data, so the Affiliate passed to switchover is
                        // captured and echoed back to the view.
                        view.switchover(affiliate);
                    }
                });
    }

    public interface ShopView{
        void updateList(List<Affiliate> orders);
        void switchover(Affiliate affiliate) ;

    }
}
