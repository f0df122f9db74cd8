/*
 * Declares Retrofit endpoints for order tracking, order lists, order details, the abnormal-order
 * list, moving orders to delivery or back to waiting, rejecting a pickup, signing for an order and
 * requesting the sign code. pullOrderForm, listpublishOrder and pullReceiving take an orderId with
 * no page size, while pullAbnnomalExpress pages with targetPage and pageSize.
 */
package com.elvevio.net.http.api;

import com.elvevio.net.entity.AbnomalExpress;
import com.elvevio.net.entity.common.Rsp;
import com.elvevio.net.entity.order.OrderDelivery;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.entity.order.OrderForm;
import com.elvevio.net.entity.order.OrderPublishBox;
import com.elvevio.net.entity.order.ReceivingOrder;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OrderApi {

    /**
     * 订单轨迹
     *
     * @param id
     * @return
     */
    String orderDelivery = "order/selectOrderLogisticsDetails";

    @FormUrlEncoded
    @POST(orderDelivery)
    Observable<Rsp<OrderDelivery>> orderDelivery(
            @Field("orderId") int id);

    /**
     * 订单列表
     *
     * @return
     */
    String orderForm = "order/myOrderList";

    @FormUrlEncoded
    @POST(orderForm)
    Observable<Rsp<List<OrderForm>>> pullOrderForm(
            @Field("type") int type,
            @Field("orderId") int id);

    /**
     * 发布章情
     *
     * @return
     */
    String publishOrder = "order/selectReleaseList";

    @FormUrlEncoded
    @POST(publishOrder)
    Observable<Rsp<OrderPublishBox>> listpublishOrder(
            @Field("orderId") int id
    );

    /**
     * 接单列表
     *
     * @return
     */
    String receiving = "order/orderTakingList";

    @FormUrlEncoded
    @POST(receiving)
    Observable<Rsp<List<ReceivingOrder>>> pullReceiving(
            @Field("orderId") int id);

    /**
     * 异常件
     *
     * @return
     */
    String pullAbnnomalExpress = "selectExcepOrder";

    /**
     * The path has no prefix, so it resolves directly against the base URL.
     */
    @FormUrlEncoded
    @POST(pullAbnnomalExpress)
    Observable<Rsp<List<AbnomalExpress>>> pullAbnnomalExpress(
            @Field("targetPage") int targetPage,
            @Field("pageSize") int pageSize);

    /**
     * 订单详情
     *
     * @param id
     * @return
     */
    String orderDetail = "order/selectOrderDetails";

    @FormUrlEncoded
    @POST(orderDetail)
    Observable<Rsp<OrderDetail>> orderDetail(
            @Field("orderId") int id);

    /**
     * 调到配送
     *
     * @return
     */
    String waitToDispatch = "receiveOperation/orderToDelivery";

    /**
     * waitToDispatch and backToDispatch both send only the order id, to two different
     * receiveOperation paths.
     */
    @FormUrlEncoded
    @POST(waitToDispatch)
    Observable<Rsp<Void>> waitToDispatch(
            @Field("orderId") int id);

    /**
     * 退回待分配
     *
     * @param id
     * @return
     */
    String backToDispatch = "receiveOperation/orderBackToWait";

    @FormUrlEncoded
    @POST(backToDispatch)
    Observable<Rsp<Void>> backToDispatch(
            @Field("orderId") int id);

    /**
     * 拒收
     *
     * @param id
     * @return
     */
    String pushRejection = "sendOperation/reFusePickUp";

    /**
     * Posts to a sendOperation path; excepRejectionReason and excepNode are ints, while
     * excepReason and excepPicUrl are free strings.
     */
    @FormUrlEncoded
    @POST(pushRejection)
    Observable<Rsp<Void>> pushRejection(
            @Field("orderId") int id,
            @Field("excepReason") String excepReason,
            @Field("excepRejectionReason") int excepRejectionReason,
            @Field("excepPicUrl") String excepPicUrl,
            @Field("excepNode") int excepNode);

    /**
     * 签收
     *
     * @param id
     * @return
     */
    String orderSignin = "receiveOperation/orderSign";

    /**
     * The three orderSignin overloads use orderSignin, orderSignin1 and orderSignin2, which all
     * hold "receiveOperation/orderSign". Each sends more fields than the last: the id alone, then
     * signCode and distributionRemark, then a picture URL under "SignPicUrl" with a capital S.
     */
    @FormUrlEncoded
    @POST(orderSignin)
    Observable<Rsp<Void>> orderSignin(
            @Field("orderId") int id);

    /**
     * 签收
     *
     * @return
     */
    String orderSignin1 = "receiveOperation/orderSign";

    @FormUrlEncoded
    @POST(orderSignin1)
    Observable<Rsp<Void>> orderSignin(
            @Field("orderId") int id,
            @Field("signCode") String code,
            @Field("distributionRemark") String remark);

    /**
     * 签收
     *
     * @return
     */
    String orderSignin2 = "receiveOperation/orderSign";

    @FormUrlEncoded
    @POST(orderSignin2)
    Observable<Rsp<Void>> orderSignin(
            @Field("orderId") int id,
            @Field("signCode") String code,
            @Field("distributionRemark") String remark,
            @Field("SignPicUrl") String pic);

    /**
     * 获取验证码
     *
     * @return
     */
    String pullSigninCode = "receiveOperation/getSignCodeAndSendMessage";

    /**
     * Returns Rsp<Void>, so the sign code itself is not in the response; callers learn only
     * whether the request succeeded.
     */
    @FormUrlEncoded
    @POST(pullSigninCode)
    Observable<Rsp<Void>> pullSigninCode(
            @Field("orderId") int id);
}
