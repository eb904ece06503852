// Stand-in for the Agora RTC SDK (the call engine is not on this host): only the members this app calls.
package io.agora.rtc.video;

import android.view.View;

/** Where a user's video is shown. */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.uid = uid;
    }
}
