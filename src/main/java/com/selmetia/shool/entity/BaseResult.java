/*
 * Status fields shared by the CollectionResultOf and ObjectResultOf envelopes: a numeric code, a
 * message and four spare string slots. It implements Serializable, so subclasses that carry data
 * or datas can be serialized too.
 */
package com.selmetia.shool.entity;

import java.io.Serializable;

public  class BaseResult  implements Serializable{
    /**
     * resultCode : 0
     * resultMessage : 1345
     * resultDate1 :
     * resultDate2 :
     * resultDate3 :
     * resultDate4 :
     */



    private int resultCode;
    private String resultMessage;
    /**
     * The four resultDate slots stay raw strings with no parsing, and the sample in the comment
     * above shows them empty.
     */
    private String resultDate1;
    private String resultDate2;
    private String resultDate3;
    private String resultDate4;

    /**
     * resultCode is a primitive int, so it reads 0 when it was never set.
     */
    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getResultDate1() {
        return resultDate1;
    }

    public void setResultDate1(String resultDate1) {
        this.resultDate1 = resultDate1;
    }

    public String getResultDate2() {
        return resultDate2;
    }

    public void setResultDate2(String resultDate2) {
        this.resultDate2 = resultDate2;
    }

    public String getResultDate3() {
        return resultDate3;
    }

    public void setResultDate3(String resultDate3) {
        this.resultDate3 = resultDate3;
    }

    public String getResultDate4() {
        return resultDate4;
    }

    public void setResultDate4(String resultDate4) {
        this.resultDate4 = resultDate4;
    }
}
