/*
 * Lists the request kinds that HttpRequest passes through to OkHttp2_6_2.
 */
package com.selmetia.shool.newnet;

public enum  HTTP {
    GET, POST, PUT,PATCH,HEAD,DELETE,OBJECT,JSON,FILE
}
