/*
 * Subscribes to Retrofit/RxJava calls that return a Rsp envelope and turns its status code into
 * either a callback or a toast. onNext hands the payload to the subclass's onRsp only on code 200.
 * Any other code shows an error unless the app is on its first open. A 401 also clears the stored
 * session and opens the login screen through notLogin. Transport failures reach onError, which
 * toasts by exception type, and onCompleted does nothing.
 */
package com.elvevio.net.http;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvevio.net.App;
import com.elvevio.net.R;
import com.elvevio.net.entity.basic.Affiliate;
import com.elvevio.net.entity.common.Rsp;
import com.elvevio.net.entity.user.StaffAuthor;
import com.elvevio.net.page.author.LoginAty;

import java.io.IOException;

import lib.data.utils.SPData;
import lib.data.utils.SystemUtils;

import market.lib.ui.application.BaseApplication;
import market.lib.ui.utils.TextUtils;
import market.lib.ui.utils.ToastUtils;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class RxAction<T> extends Subscriber<Rsp<T>> {

    @Override
    public void onNext(Rsp<T> rsp) {
        // A 200 with null data still reaches onRsp, so implementations must accept null; a message
        // other than "SUCCESS" is toasted first.
        if (rsp.getCode() == 200) {
            T data = rsp.getData();
            if(data==null){
                String msg = rsp.getMsg();
                if(!"SUCCESS".equals(msg)){
                    ToastUtils.showLongToast(msg);
                }
            }
            onRsp(data);
        } else {
            String msg = rsp.getMsg();
            // The error toast is suppressed while SPData reports a first open, but the 401 check
            // below runs either way.
            if (!SPData.$().isFirstOpen())
                showNetError(msg);

            if (rsp.getCode() == 401) {
                notLogin();
            }
        }
    }

    protected void notLogin() {
        toLogin();
    }

    private void toLogin() {
        // Skipped when the login page is already on top, so several 401 responses arriving
        // together open it only once. The token, staff data and cached StaffAuthor and Affiliate
        // are cleared before it starts.
        if (!SystemUtils.isActivityTop(LoginAty.class, App.$())) {
            SPData.$().saveToken("");
            SPData.$().saveStaffAuthor("");
            SPData.$().saveObj(null, StaffAuthor.class);
            SPData.$().saveObj(null, Affiliate.class);
            Context context = BaseApplication.$();
            Intent intent = new Intent(context, LoginAty.class);
                    // NEW_TASK is needed because the intent starts from the application context,
                    // and CLEAR_TASK drops the existing back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_401", true);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            error.response().message();
            ToastUtils.showErrorToast("网络异常：【"+error.response().code()+"】");
        }
        if (e instanceof IOException) {
            ToastUtils.showShortToast("网络连接失败");
        }
        e.printStackTrace();
    }

    @Override
    public void onCompleted() {
    }

    public void showNetError(String msg) {
        // NetworkErrorException is neither an HttpException nor an IOException, so this class's
        // onError only prints its stack trace. The toast below shows the message, or a generic
        // string when it is empty.
        onError(new NetworkErrorException(msg));
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showErrorToast(msg);
        else
            ToastUtils.showErrorToast(R.string.toast_system_error);
    }

    public abstract void onRsp(T rsp);
}
