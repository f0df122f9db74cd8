/*
 * Declares the same two upload paths as Obs, but updateFiles here decodes the multi-file response
 * into ObsDatas, while updateFile still returns a single ObsData.
 */
package com.elvevio.net.http.api;

import com.elvevio.net.entity.ObsData;
import com.elvevio.net.entity.ObsDatas;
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

public interface ObsApi {

    /**
     * As in Obs, fileType is appended to the URL as a query parameter, not sent as a multipart
     * part.
     */
    @Multipart
    @POST("obs/upload")
    Observable<Rsp<ObsData>>
    updateFile(@Part MultipartBody.Part file,
               @Query("fileType") String fileType);


    @Multipart
    @POST("obs/uploads")
    Observable<Rsp<ObsDatas>>
    updateFiles(@PartMap Map<String, RequestBody> params,
                @Query("fileType") String fileType);

}
