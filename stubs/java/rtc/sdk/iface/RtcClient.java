// Stand-in for the RTC SDK (its native media library is not on this host): only the members this app calls.
package rtc.sdk.iface;

import android.content.Context;

public interface RtcClient {
    void initialize(Context context, ClientListener listener);

    void release();

    /** RtcConst.ACodec_* */
    void setAudioCodec(int codec);

    /** RtcConst.VCodec_* */
    void setVideoCodec(int codec);

    /** RtcConst.Video_* resolution */
    void setVideoAttr(int attr);
}
