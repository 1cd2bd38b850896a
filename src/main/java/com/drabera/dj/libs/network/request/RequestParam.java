/*
 * Holds one file path, fixed at construction, plus a part name, file name and media type that stay
 * null until their setters are called.
 */
package com.drabera.dj.libs.network.request;

/**
 * multipart 请求中的一个文件部分
 */
public class RequestParam {

    final String filePath;
    String paramName;
    String fileName;
    String mediaType;

    public RequestParam(String filePath) {
        this.filePath = filePath;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
