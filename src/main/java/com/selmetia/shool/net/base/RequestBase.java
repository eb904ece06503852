/*
 * Shared base that gives request helpers a caller-supplied Volley queue and one Gson instance.
 */
package com.selmetia.shool.net.base;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

public class RequestBase {
    protected RequestQueue mQueue;
    protected Gson gson = new Gson();
    public RequestBase(RequestQueue queue){
        mQueue = queue;
    }
}
