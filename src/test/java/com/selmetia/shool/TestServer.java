package com.selmetia.shool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import schoolserver.SchoolServer;

/**
 * Starts the school server stand-in (stubs/server) in-process for a test: with the data file, with a
 * JSON text, or with data the test has changed (SchoolServer.load(null), then edit). Stop it with
 * {@code server.stop()} in @After.
 */
public final class TestServer {

    private TestServer() {
    }

    public static SchoolServer start() {
        try {
            return start(SchoolServer.load(null));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static SchoolServer start(String json) {
        return start(JSON.parseObject(json));
    }

    public static SchoolServer start(JSONObject data) {
        try {
            return SchoolServer.start(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
