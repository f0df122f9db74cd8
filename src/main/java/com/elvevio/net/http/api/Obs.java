/*
 * Declares two multipart uploads: updateFile sends one file part and updateFiles sends a map whose
 * keys become part names. fileType travels as a URL query parameter rather than a part, and both
 * calls decode into ObsData.
 */
package com.elvevio.net.http.api;

import com.elvevio.net.entity.ObsData;
import com.elvevio.net.entity.common.Rsp;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface Obs {

    @Multipart
    @POST("obs/upload")
    Observable<Rsp<ObsData>>
    updateFile(@Part MultipartBody.Part file,
               @Query("fileType") String fileType);


    @Multipart
    @POST("obs/uploads")
    Observable<Rsp<ObsData>>
    updateFiles(@PartMap Map<String, RequestBody> params,
                @Query("fileType") String fileType);

}
