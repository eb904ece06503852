package com.selmetia.shool.util;

public class Constant {

    /**
     * CallActivity 的 "type": 来电
     */
    public static final int CALL_IN = 1;
}
