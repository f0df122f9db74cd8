/*
 * Uploads local files as multipart bodies through ObsApi, using the same NetConfig base URL as
 * NetReq but without overriding addInterceptor. A single file goes through uploadFile as one part
 * named file. Several files go through a map of parts built by uploadMultiFile or uploadFileList,
 * which differ only in taking varargs or a List. The named helpers fix the type path, such as
 * PACKAGE for packet orders or Head_photo for head photos.
 */
package com.elvevio.net.http.task;

import com.elvevio.net.entity.ObsData;
import com.elvevio.net.entity.ObsDatas;
import com.elvevio.net.entity.common.Rsp;
import com.elvevio.net.http.api.ObsApi;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.data.config.NetConfig;
import lib.data.req.BaseReq;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ObsReq extends BaseReq {

    public static final String Head_photo = "qmcs-nw/head";
    public static final String ORDER_except = "order/except";
    public static final String PACKAGE = "order/package";

    private static final String TYPE_CHART_PIC = "chat/user";

    private static ObsReq _$;

    private ObsApi obsApi = mRetrofit.create(ObsApi.class);

    private ObsReq() {
    }

    public static ObsReq $() {
        if (_$ == null) {
            _$ = new ObsReq();
        }
        return _$;
    }

    @Override
    protected String baseUrl() {
        return NetConfig.getNetApi();
    }

    public Observable<Rsp<ObsData>> uploadFile(File file, String type) {
        // The file's content is the part body under a multipart/form-data media type, and its own
        // name becomes the part's filename.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData(
                "file", file.getName(), requestBody);
        return obsApi.updateFile(body, type);
    }

    public Observable<Rsp<ObsDatas>> uploadMultiFile(String type, File... file) {
        Map<String, RequestBody> params = new HashMap<>();
        for (File f : file) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
            // The key closes the part name and appends a fileName attribute, so each file's name
            // travels with its part. Entries are keyed by name, so two files both named a.jpg in
            // different folders leave only one entry, the later one. An empty input yields an
            // empty map.
            params.put("files\"; fileName=\"" + f.getName(), fileBody);
        }
        return obsApi.updateFiles(params, type);
    }

    public Observable<Rsp<ObsDatas>> uploadFileList(String type, List<File> fileList) {
        Map<String, RequestBody> params = new HashMap<>();
        for (File f : fileList) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
            params.put("files\"; fileName=\"" + f.getName(), fileBody);
        }
        return obsApi.updateFiles(params, type);
    }

    public Observable<Rsp<ObsDatas>> uploadPacketOrder(List<File> fileList) {
        return uploadFileList(PACKAGE, fileList);
    }

    public Observable<Rsp<ObsDatas>> uploadExceptOrder(List<File> fileList) {
        return uploadFileList(ORDER_except, fileList);
    }

    public Observable<Rsp<ObsData>> uploadHeadPhoto(File file) {
        return uploadFile(file, Head_photo);
    }

    public Observable<Rsp<ObsData>> uploadChartPic(File file) {
        return uploadFile(file, TYPE_CHART_PIC);
    }
}
