// Stand-in for the RTC SDK (its native media library is not on this host): only the members this app calls.
package jni.media;

import android.content.Context;

/** The media engine's Java side; it holds the media table loaded into it until Release. */
public class RtcMediaJava {
    private long mediaTable;

    public RtcMediaJava(Context context) {
    }

    public void LoadFuncs(long mediaTable) {
        this.mediaTable = mediaTable;
    }

    public void Release() {
        mediaTable = 0;
    }

    /** 0 when nothing is loaded. */
    public long getMediaTable() {
        return mediaTable;
    }
}
