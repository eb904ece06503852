package com.selmetia.shool;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmetia.shool.Service.AliveJobService;
import com.selmetia.shool.Service.DaemonService;
import com.selmetia.shool.Service.KeepAppLifeService;
import com.selmetia.shool.Service.VideoService;
import com.selmetia.shool.activity.CallActivity;
import com.selmetia.shool.app.App;
import com.selmetia.shool.util.JobSchedulerManager;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmClient;
import jni.media.RtcMediaJava;
import jni.sip.JniLib;
import rtc.sdk.clt.SdkServiceLocal;
import rtc.sdk.common.SdkSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app is made lazily so that the ring (R.raw.ring) can be given media info before App.onCreate. */
public class CallAndServicesTest extends AppTestBase {
    /**
     * The player App returns, kept so that ringing() can check whether it still plays after a call
     * ends.
     */
    private MediaPlayer ring;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops started-service intents until one names the class. Intents popped before the match are
     * lost to later calls, and false means the queue ran dry.
     */
    private static boolean started(Class<?> service) {
        Intent i;
        while ((i = shadowOf((Application) context()).getNextStartedService()) != null) {
            if (service.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes ActivityManager report no running processes, so a check by process name finds the app
     * gone.
     */
    private static void appProcessGone() {
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
    }

    private static ServiceController<VideoService> videoService() {
        // create and then startCommand with flags 0 and start id 1, as on a first start; idle then
        // lets work posted to the main looper finish.
        ServiceController<VideoService> s = Robolectric.buildService(VideoService.class, new Intent()).create().startCommand(0, 1);
        idle();
        return s;
    }

    /** The videocall push rings as MyReceiver does; the peer's invitation opens the call screen. */
    private CallActivity invite(String caller, String channel) {
        ring = App.getMediaPlayer();
        ring.start();
        App.getVibrator();
        assertNotNull(App.instance().getRtmClient().getRtmCallManager().deliverRemoteInvitation(caller, channel));
        idle();
        assertTrue(VideoService.iscalling);
        // The started intent must carry the channel as "channelName"; a CallActivity built from it
        // must show the caller's name.
        Intent i = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(channel, i.getStringExtra("channelName"));
        CallActivity call = Robolectric.buildActivity(CallActivity.class, i).setup().get();
        assertEquals(caller, ((TextView) call.findViewById(R.id.call_name)).getText().toString());
        return call;
    }

    /**
     * True while either the ring plays or the vibrator still vibrates, so an ended call must stop
     * both.
     */
    private boolean ringing() {
        return ring.isPlaying() || shadowOf((Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    private static void click(CallActivity call, int id) {
        call.findViewById(id).performClick();
        idle();
    }

    private static String state(CallActivity call) {
        return ((TextView) call.findViewById(R.id.call_state)).getText().toString();
    }

    @Test
    public void keepAliveService() {
        // Reading context() creates the app lazily. Its start must already have asked for
        // KeepAppLifeService, which runs in the foreground on channel "default" with the only
        // notification posted.
        assertTrue(started(KeepAppLifeService.class));
        KeepAppLifeService s = Robolectric.buildService(KeepAppLifeService.class).create().get();
        Notification n = shadowOf(s).getLastForegroundNotification();
        assertEquals("校微通服务运行中...", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("default", n.getChannelId());
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("default"));
        assertEquals(1, shadowOf(nm).size());
    }

    @Test
    public void incomingCall() throws Exception {
        login();
        videoService();
        assertEquals("13800000001", App.instance().getRtmClient().getUserId());
        CallActivity call = invite("school-gate", "call-2001");
        // Accepting marks the invitation ACCEPTED and joins its channel. Remote video from uid 7
        // then changes the state text and puts the engine's view for uid 7 first in call_remote.
        click(call, R.id.call_accept);
        RtcEngine engine = App.instance().getmRtcEngine();
        assertEquals(RemoteInvitation.STATE_ACCEPTED, VideoService.remoteInvitation1.getState());
        assertEquals("call-2001", engine.getCurrentChannel());
        assertEquals("通话中", state(call));
        engine.deliverRemoteVideo(7, 640, 480);
        idle();
        assertEquals("视频通话中", state(call));
        assertSame(engine.getRemoteVideo(7).view, ((ViewGroup) call.findViewById(R.id.call_remote)).getChildAt(0));
        // Hanging up leaves the channel, stops ring and vibration, clears iscalling and finishes
        // the screen.
        click(call, R.id.call_hangup);
        assertNull(engine.getCurrentChannel());
        assertFalse(ringing());
        assertFalse(VideoService.iscalling);
        assertTrue(call.isFinishing());
    }

    @Test
    public void callBranches() throws Exception {
        login();
        ServiceController<VideoService> service = videoService();
        RtmClient rtm = App.instance().getRtmClient();
        RtcEngine engine = App.instance().getmRtcEngine();

        // First branch: refusing marks the invitation REFUSED and ends the call the way a hang-up
        // does.
        CallActivity call = invite("school-gate", "call-1");
        click(call, R.id.call_refuse);
        assertEquals(RemoteInvitation.STATE_REFUSED, VideoService.remoteInvitation1.getState());
        assertFalse(ringing());
        assertFalse(VideoService.iscalling);
        assertTrue(call.isFinishing());

        // Second branch: the caller cancels before the answer, which stops the ringing; a later
        // accept joins no channel and closes the screen.
        call = invite("school-gate", "call-2");
        rtm.getRtmCallManager().cancelRemoteInvitation(VideoService.remoteInvitation1);
        idle();
        assertFalse(ringing());
        click(call, R.id.call_accept);
        assertNull(engine.getCurrentChannel());
        assertTrue(call.isFinishing());

        // Third branch: a LOGOUT start with start id 2 signs the RTM client out, after which no
        // invitation is delivered.
        service.withIntent(new Intent().putExtra("LOGOUT", true)).startCommand(0, 2);
        idle();
        assertNull(rtm.getUserId());
        assertNull(rtm.getRtmCallManager().deliverRemoteInvitation("school-gate", "call-3"));
    }

    @Test
    public void bootStartsVideoService() {
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertTrue(started(VideoService.class));
    }

    @Test
    public void keepAliveJob() {
        // The scheduled job must target AliveJobService and be periodic. With no app process
        // listed, onStartJob returns true, restarts VideoService, shows the restart toast and
        // finishes the job.
        JobSchedulerManager.getJobSchedulerInstance(context()).startJobScheduler();
        JobInfo job = ((JobScheduler) context().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        assertEquals(AliveJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
        appProcessGone();
        AliveJobService s = Robolectric.buildService(AliveJobService.class).create().get();
        assertTrue(s.onStartJob(null));
        idle();
        assertTrue(started(VideoService.class));
        assertEquals("APP被杀死，重启...", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(s).getIsJobFinished());
    }

    @Test
    public void workDaemon() {
        // With no app process listed, the daemon stops itself on start without starting
        // VideoService, and it starts VideoService only when destroyed.
        appProcessGone();
        ServiceController<DaemonService> d = Robolectric.buildService(DaemonService.class).create().startCommand(0, 1);
        assertTrue(shadowOf(d.get()).isStoppedBySelf());
        assertFalse(started(VideoService.class));
        d.destroy();
        assertTrue(started(VideoService.class));
    }

    @Test
    public void localRtcService() {
        ServiceController<SdkServiceLocal> s = Robolectric.buildService(SdkServiceLocal.class, new Intent(context(), SdkServiceLocal.class)).create();
        // The service's mWebrtc must hold JniLib's current media table while it runs. Destroying
        // the service resets the table to 0 and clears JniLib's setting.
        RtcMediaJava media = ReflectionHelpers.getField(s.get(), "mWebrtc");
        assertEquals(JniLib.MediaTable(), media.getMediaTable());
        assertEquals(SdkSettings.getEnvSetting(), JniLib.getSetting());
        s.destroy();
        assertEquals(0, media.getMediaTable());
        assertNull(JniLib.getSetting());
    }
}
