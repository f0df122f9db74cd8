/*
 * Lists the user's bank cards and deletes one at a time through the money API, reporting to
 * BankCardView on the main thread. inBankCards fetches the whole list in one request and passes it
 * to onRefresh. outBankCard sends the card's ID and tells the view to drop that same BankCard
 * object only after the server responds. The list on screen therefore changes only on success.
 */
package com.elvevio.net.mvp.presenter;

import com.elvevio.net.entity.BankCard;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardsPersenter {

    private BankCardView view;

    public BankCardsPersenter(BankCardView v) {
        this.view = v;
    }

    public void inBankCards(int page) {
        NetReq.$().getMoneyApi().pullBankCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<List<BankCard>>() {
                    @Override
                    public void onRsp(List<BankCard> rsp) {
                        view.onRefresh(rsp);
                    }
                });
    }

    public void outBankCard(BankCard card) {
        NetReq.$().getMoneyApi().pushDeleteBankCard(card.getCardId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void rsp) {
                        view.delete(card);
                    }
                });
    }

    public interface BankCardView {

        void onRefresh(List<BankCard> list);

        void delete(BankCard card);
    }
}
