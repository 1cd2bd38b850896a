/*
 * Holds a reply's status code and typed payload in public fields, and toString prints both.
 */
package cn.com.pritatec.libs.downloader.entity;

/**
 * 版本服务统一响应：code 为 "0" 成功，"1" 无此应用；obj 为内容
 */
public class ResponseData<T> {
    public String code;
    public T obj;

    @Override
    public String toString() {
        return "ResponseData{code=" + code + ", obj=" + obj + "}";
    }
}
