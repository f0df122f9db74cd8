/*
 * Declares Retrofit endpoints for order packages: listing them by status, reading a package's
 * tracking, its orders and its details, and withdrawing one order from a package. Every call is
 * form-encoded and sends an int packageId.
 */
package com.elvevio.net.http.api;

import com.elvevio.net.entity.common.Rsp;
import com.elvevio.net.entity.order.OrderPacket;
import com.elvevio.net.entity.packet.Packet;
import com.elvevio.net.entity.packet.PacketDelivery;
import com.elvevio.net.entity.packet.PacketDetailBox;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PacketApi {

    /**
     * 订单包列表
     *
     * @return
     */
    String pullPackets = "package/list";

    /**
     * The status filter is the parameter named type but is sent under "packageStatus".
     */
    @FormUrlEncoded
    @POST(pullPackets)
    Observable<Rsp<List<Packet>>> listPacket(
            @Field("packageStatus") int type,
            @Field("packageId") int id);

    /**
     * 订单包轨迹
     *
     * @return
     */
    String packetDelivery = "package/packageLogisticsDetails";

    @FormUrlEncoded
    @POST(packetDelivery)
    Observable<Rsp<PacketDelivery>> packetDelivery(
            @Field("packageId") int id);

    /**
     * 订单包内订单列表
     *
     * @return
     */
    String listPacketOrder = "package/orderlist";

    @FormUrlEncoded
    @POST(listPacketOrder)
    Observable<Rsp<List<OrderPacket>>> listPacketOrder(
            @Field("packageId") int id);

    /**
     * 订单包详情
     *
     * @return
     */
    String detailPacket = "package/detail";

    @FormUrlEncoded
    @POST(detailPacket)
    Observable<Rsp<PacketDetailBox>> detailPacket(
            @Field("packageId") int id);

    /**
     * 订单包内订单撤回
     *
     * @return
     */
    String packetOrderRecall = "package/orderWithdraw";

    /**
     * Needs both ids, the package as packageId and the order as orderId, and returns no data.
     */
    @FormUrlEncoded
    @POST(packetOrderRecall)
    Observable<Rsp<Void>> packetOrderRecall(
            @Field("packageId") int pid,
            @Field("orderId") int oid);
}
