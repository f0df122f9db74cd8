/*
 * Declares one Retrofit endpoint that pages through evaluations filtered by an int statu,
 * returning the list inside a Rsp envelope.
 */
package com.elvevio.net.http.api;

import com.elvevio.net.entity.Evaluate;
import com.elvevio.net.entity.common.Rsp;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface EvaluateApi {
    /**
     * 评价列表
     *
     * @return
     */
    String pullEvaluates = "selectUserEvaluate";

    @FormUrlEncoded
    @POST(pullEvaluates)
    Observable<Rsp<List<Evaluate>>> pullEvaluates(
            @Field("statu") int statu,
            @Field("targetPage") int targetPage,
            @Field("pageSize") int pageSize);
}
