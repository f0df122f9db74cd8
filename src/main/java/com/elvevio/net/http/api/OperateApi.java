/*
 * Declares Retrofit endpoints for outlet handling of orders and packages: getting a waybill
 * number, accepting and picking up orders, confirming a scanned package code, sending packages
 * out, dispatching orders to another outlet or for own delivery, unpacking a package, withdrawing
 * an order and handing it to a third-party courier. Apart from createPacketNumber and qrScan,
 * calls return Rsp<Void>, so success is read from the Rsp code alone.
 */
package com.elvevio.net.http.api;

import com.elvevio.net.entity.common.Rsp;
import com.elvevio.net.entity.packet.QRScan;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OperateApi {

    /**
     * 获取运单号
     *
     * @return
     */
    String createPacketNumber = "sendOperation/getFbNum";

    @POST(createPacketNumber)
    Observable<Rsp<String>> createPacketNumber();

    /**
     * 接单
     *
     * @param id
     * @return
     */
    String orderConfirm = "sendOperation/orderConfirm";

    @FormUrlEncoded
    @POST(orderConfirm)
    Observable<Rsp<Void>> orderConfirm(
            @Field("orderId") int id);

    /**
     * 揽收
     *
     * @param id
     * @return
     */
    String orderPickUp = "sendOperation/pickUp";

    @FormUrlEncoded
    @POST(orderPickUp)
    Observable<Rsp<Void>> orderPickUp(
            @Field("orderId") int id);

    /**
     * QE二次确认
     *
     * @param packageCode
     * @return
     */
    String qrScan = "package/confirmDetail";

    /**
     * Posts the scanned packageCode and decodes the package details as QRScan.
     */
    @FormUrlEncoded
    @POST(qrScan)
    Observable<Rsp<QRScan>> qrScan(
            @Field("packageCode") String packageCode);

    /**
     * 出件
     *
     * @param id
     * @return
     */
    String packetOut = "package/sendPackge";

    /**
     * 出件
     *
     * @param id
     * @return
     */
    String packetOutThird = "package/sendPackge";

    /**
     * Four packetOut overloads follow; packetOut and packetOutThird hold the same path, so every
     * overload posts to "package/sendPackge" and they differ only in which fields are sent.
     * Retrofit treats each overload as its own Method, so overloading works. requiredTime (long)
     * and carrierReward (double) go out in their string form.
     */
    @FormUrlEncoded
    @POST(packetOut)
    Observable<Rsp<Void>> packetOut(
            @Field("packageId") int id,
            @Field("transType") int type,
            @Field("carrierReward") double carrierReward,
            @Field("requiredTime") long requiredTime);

    /**
     * 出件
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST(packetOut)
    Observable<Rsp<Void>> packetOut(
            @Field("packageId") int id,
            @Field("transType") int type,
            @Field("carrierReward") double carrierReward,
            @Field("requiredTime") long requiredTime,
            @Field("thirdExpressName") String thirdExpressName,
            @Field("thirdExpressCode") String thirdExpressCode);

    /**
     * 出件
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST(packetOutThird)
    Observable<Rsp<Void>> packetOut(
            @Field("packageId") int id,
            @Field("transType") int type,
            @Field("thirdExpressId") String thirdExpressId,
            @Field("thirdExpressName") String thirdExpressName,
            @Field("thirdExpressCode") String thirdExpressCode);

    /**
     * 出件
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST(packetOut)
    Observable<Rsp<Void>> packetOut(
            @Field("packageId") int id,
            @Field("transType") int type);

    /**
     * 快件发往网点
     *
     * @param ids
     * @param receiveBasicId
     * @param annex
     * @return
     */
    String publishToNetwork = "sendOperation/nwToNwDelivery";

    /**
     * orderIds is one String field, not a list, so callers build the combined value themselves;
     * publishPicsUrl and publishDescription are likewise single strings.
     */
    @FormUrlEncoded
    @POST(publishToNetwork)
    Observable<Rsp<Void>> publishToNetwork(
            @Field("orderIds") String ids,
            @Field("receiveBasicId") int receiveBasicId,
            @Field("publishPicsUrl") String annex,
            @Field("publishDescription") String remark,
            @Field("packageCode") String packageCode);

    /**
     * 快件配送
     *
     * @param ids
     * @return
     */
    String publishToReceiver = "sendOperation/ownDelivery";

    /**
     * Sends the same orderIds String as publishToNetwork but no destination outlet.
     */
    @FormUrlEncoded
    @POST(publishToReceiver)
    Observable<Rsp<Void>> publishToReceiver(
            @Field("orderIds") String ids);

    /**
     * 快件拆包
     *
     * @return
     */
    String splitOrder = "receiveOperation/dismantlingPackage";

    /**
     * The orders go in as one JSON array string.
     */
    @FormUrlEncoded
    @POST(splitOrder)
    Observable<Rsp<Void>> splitOrder(
            @Field("staffAffiliateId") int staffAffiliateId,
            @Field("packageId") int id,
            @Field("orderJsonArray") String orderJsonArray);

    /**
     * 撤单
     *
     * @param id
     * @return
     */
    String withdrawOrder = "order/withdrawOrder";

    /**
     * Unlike the rest of this interface, this path sits under the order/ prefix.
     */
    @FormUrlEncoded
    @POST(withdrawOrder)
    Observable<Rsp<Void>> withdrawOrder(
            @Field("orderId") int id);

    /**
     * 转第三方快递
     *
     * @param id
     * @return
     */
    String orderToThird = "sendOperation/orderToThird";

    /**
     * The company code, company name and tracking number use the field names of the third-party
     * packetOut.
     */
    @FormUrlEncoded
    @POST(orderToThird)
    Observable<Rsp<Void>> orderToThird(
            @Field("orderId") int id,
            @Field("thirdExpressId") String thirdExpressId,
            @Field("thirdExpressName") String thirdExpressName,
            @Field("thirdExpressCode") String thirdExpressCode);

}
