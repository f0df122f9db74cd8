/*
 * Pairs the view and presenter contracts for a screen that loads all phone records and updates one
 * phone number by its basic ID.
 */
package com.elvevio.net.mvp.contract;

import com.elvevio.net.entity.basic.BasicPhone;

import java.util.List;

public class PhoneEditContract {

    public interface IView {

        void onAllPhoneRsp(List<BasicPhone> list);

        void onPhoneUpdate();
    }

    public interface IPresenter {

        void loadAllPhone();

        void updatePhone(int basicId, String phone);
    }
}
