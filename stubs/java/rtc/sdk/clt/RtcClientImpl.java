// Stand-in for the RTC SDK (its native media library is not on this host): only the members this app calls.
package rtc.sdk.clt;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import rtc.sdk.iface.ClientListener;
import rtc.sdk.iface.RtcClient;

/** Starts the SDK's service (SdkServiceLocal, which loads the media side); no media flows here. */
public class RtcClientImpl implements RtcClient {
    private Context context;

    @Override
    public void initialize(Context context, final ClientListener listener) {
        this.context = context.getApplicationContext();
        this.context.startService(new Intent(this.context, SdkServiceLocal.class));
        new Handler(Looper.getMainLooper()).post(() -> listener.onInit(0));
    }

    @Override
    public void release() {
        if (context != null) {
            context.stopService(new Intent(context, SdkServiceLocal.class));
            context = null;
        }
    }

    @Override
    public void setAudioCodec(int codec) {
    }

    @Override
    public void setVideoCodec(int codec) {
    }

    @Override
    public void setVideoAttr(int attr) {
    }
}
