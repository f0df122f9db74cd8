/*
 * Declares Retrofit endpoints for paging messages, counting them, deleting them, paging the chat
 * list and sending text or picture chat messages. Paged calls take targetPage and pageSize as form
 * fields.
 */
package com.elvevio.net.http.api;

import com.elvevio.net.entity.common.Rsp;
import com.elvevio.net.entity.msg.MsgBox;
import com.elvevio.net.entity.user.ChartBox;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MsgApi {
    /**
     * 消息列表
     *
     * @param targetPage
     * @param pageSize
     * @return
     */
    String msgBox = "message/selectMessage";

    @FormUrlEncoded
    @POST(msgBox)
    Observable<Rsp<MsgBox>> msgBox(
            @Field("targetPage") int targetPage,
            @Field("pageSize") int pageSize);

    /**
     * 消息数量
     *
     * @return
     */
    String msgNum = "message/selectMessageCount";

    /**
     * The count is a boxed Integer inside Rsp, so onRsp can receive null here as with any Rsp.
     */
    @POST(msgNum)
    Observable<Rsp<Integer>> msgNum();

    /**
     * 删除消息
     *
     * @param messageId
     * @return
     */
    String deleteMsgs = "message/deleteMessageCount";

    /**
     * messageId is a String, unlike the int ids other endpoints send.
     */
    @FormUrlEncoded
    @POST(deleteMsgs)
    Observable<Rsp<Void>> deleteMsgs(
            @Field("messageId") String messageId);

    /**
     * 获取聊天列表
     *
     * @param targetPage
     * @param pageSize
     * @return
     */
    String listChart = "chat/selectUserChat";

    @FormUrlEncoded
    @POST(listChart)
    Observable<Rsp<ChartBox>> listChart(
            @Field("targetPage") int targetPage,
            @Field("pageSize") int pageSize);

    /**
     * 发送图片消息
     *
     * @param chatAnnex
     * @return
     */
    String insertPicChart = "chat/insertChat";

    /**
     * insertPicChart and insertChart share the "chat/insertChat" path and differ only in sending
     * chatAnnex or chatContent.
     */
    @FormUrlEncoded
    @POST(insertPicChart)
    Observable<Rsp<Void>> insertPicChart(
            @Field("chatAnnex") String chatAnnex);

    /**
     * 发送消息
     *
     * @param chatContent
     * @return
     */
    String insertChart = "chat/insertChat";

    @FormUrlEncoded
    @POST(insertChart)
    Observable<Rsp<Void>> insertChart(
            @Field("chatContent") String chatContent);
}
