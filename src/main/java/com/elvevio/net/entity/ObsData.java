package com.elvevio.net.entity;

/**
 * One uploaded file: the singular form of ObsDatas.
 */
public class ObsData {

    /**
     * 文件上传服务器后的访问地址
     */
    private String fileUrl;
    /**
     * 文件上传服务器时的对象标记
     */
    private String objectkey;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getObjectkey() {
        return objectkey;
    }
}
