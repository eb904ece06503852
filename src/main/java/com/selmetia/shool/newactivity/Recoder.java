package com.selmetia.shool.newactivity;

/**
 * A voice message recorded here: its length in seconds and the local file.
 */
public class Recoder {
    public int mTime;
    public String filePath;

    public Recoder(int mTime, String filePath) {
        this.mTime = mTime;
        this.filePath = filePath;
    }
}
