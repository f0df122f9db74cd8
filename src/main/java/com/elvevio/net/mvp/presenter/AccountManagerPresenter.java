/*
 * Changes the user's head photo in two network steps. outHead uploads the compressed image file
 * through ObsReq, and its success callback passes the returned object key to updateHeadImage,
 * which sends the key to the author API. The second request starts only from the upload's onRsp,
 * so it depends on the upload producing a response.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;

import com.elvevio.net.entity.ObsData;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.http.task.ObsReq;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountManagerPresenter {


    /**
     * compressPic is a file path, and it is wrapped in a File with no check here that the file
     * exists.
     */
    public void outHead(Activity activity, String compressPic) {
        ObsReq.$().uploadHeadPhoto(new File(compressPic))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<ObsData>() {
                    @Override
                    public void onRsp(ObsData data) {
                        updateHeadImage(data.getObjectkey());
                    }
                });
    }

    private void updateHeadImage(String key) {
        NetReq.$().getAuthorApi().changeHeadPhoto(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void rsp) {

                    }
                });
    }
}
