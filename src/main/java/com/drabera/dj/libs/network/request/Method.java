/*
 * Two request methods, GET and POST, for how a request is sent.
 */
package com.drabera.dj.libs.network.request;

/**
 * 请求方式
 */
public enum Method {
    GET,
    POST
}
