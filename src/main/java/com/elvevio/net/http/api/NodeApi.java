/*
 * Declares Retrofit endpoints for the active areas, the outlets for an areaCode filtered by
 * nwName, and listing and updating outlet phone numbers.
 */
package com.elvevio.net.http.api;

import com.elvevio.net.entity.basic.BasicPhone;
import com.elvevio.net.entity.common.Rsp;
import com.elvevio.net.entity.node.ActiveArea;
import com.elvevio.net.entity.node.Basic;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface NodeApi {


    /**
     * 获取发件网点选择省市区的省
     *
     * @return
     */
    String listPublishReceiverProvince = "sendOperation/getActiveArea";

    @POST(listPublishReceiverProvince)
    Observable<Rsp<ActiveArea>> listPublishReceiverProvince();

    /**
     * 获取发件网点选择省市区的网点
     *
     * @param code
     * @param nwName
     * @return
     */
    String listPublishReceiverNetwork = "sendOperation/getReceiveAddress";

    @FormUrlEncoded
    @POST(listPublishReceiverNetwork)
    Observable<Rsp<List<Basic>>> listPublishReceiverNetwork(
            @Field("areaCode") String code,
            @Field("nwName") String nwName);

    /**
     * 网点电话列表
     *
     * @return
     */
    String listBasicPhone = "selectAffBasicTelphone";

    /**
     * This path is also AuthorApi.pullContactNumbers, which decodes the same list as
     * ContactNumber.
     */
    @POST(listBasicPhone)
    Observable<Rsp<List<BasicPhone>>> listBasicPhone();

    /**
     * 修改网点电话
     *
     * @return
     */
    String updateBasicPhone = "updateAffBasicTelphone";

    /**
     * The outlet is identified by affId, the same field AuthorApi.pullChangeShop sends.
     */
    @FormUrlEncoded
    @POST(updateBasicPhone)
    Observable<Rsp<Void>> updateBasicPhone(
            @Field("affId") int affId,
            @Field("telphone") String phone);
}
