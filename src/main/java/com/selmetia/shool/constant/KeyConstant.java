/*
 * Constant string keys and eleven distinct integer codes numbered 0 to 10; as interface fields
 * they are implicitly public, static and final.
 */
package com.selmetia.shool.constant;

public interface KeyConstant {
    String SHARE_TOKEN = "TOKEN";
    String SHARE_STORE_ID = "SHARE_STORE_ID";
    String SHARE_EXPIRED_VALVE = "SHARE_EXPIRED_VALVE";
    String  SHARE_EXPIRES="SHARE_EXPIRES";
    int CHURUXIAO=0;
    int JIATINGZUOYE=1;
    int CHENGJICHAXUN=2;
    int JIAOSHIPINGYU=3;
    int BANJIHUODONG=4;
    int XUEXIAOTONGZHI=5;
    int XIAOYUANQUSHI=6;
    int CHENGZHANGTIANDI=7;
    int KECHENGANPAI=8;
    int JIAXIAOHUDONG=9;
    int BUS_MSG=10;

    String SHARE_ISLOGIN="ISLOGIN";
}
