/*
 * Fetches the daily standings from the author API and passes them to a RecordView. The request
 * runs on the io scheduler and the callback on the main thread, and errors get only RxAction's
 * default handling.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;

import com.elvevio.net.entity.Standings;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordPresenter {
    private RecordView view;

    public RecordPresenter(RecordView view) {
        this.view = view;
    }

    public void getRecord(Activity activity){
        // Makes the same daily-standings call as MePresenter, but this presenter never requests
        // the overall standings.
        NetReq.$().getAuthorApi().pullDayStandings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Standings>() {
                    @Override
                    public void onRsp(Standings object) {
                        view.fillDayFastFreeight(object);
                    }
                });
    }

    public interface RecordView{
        void fillDayFastFreeight(Standings standings);
    }
}
