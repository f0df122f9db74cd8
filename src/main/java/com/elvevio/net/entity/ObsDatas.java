/*
 * Holds the access URL and the object key of a file uploaded to a server, as two plain strings
 * with getters and setters.
 */
package com.elvevio.net.entity;

public class ObsDatas {

    /**
     * 文件上传服务器后的访问地址
     */
    private String fileUrls;
    /**
     * 文件上传服务器时的对象标记
     */
    private String objectkeys;

    public String getObjectkeys() {
        return objectkeys;
    }

    public void setObjectkeys(String objectkeys) {
        this.objectkeys = objectkeys;
    }

    public String getFileUrls() {
        return fileUrls;
    }

    public void setFileUrls(String fileUrls) {
        this.fileUrls = fileUrls;
    }
}
