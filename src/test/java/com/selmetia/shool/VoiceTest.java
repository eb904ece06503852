/*
 * Robolectric tests of voice messages: the voice tab's web page and its "Phone" JavaScript bridge,
 * the hold-to-talk button, the parents' message screen and the principal's mailbox. Recording is
 * imitated. hold() presses the button, lets one second of looper time pass so the long press
 * starts the recorder, then writes AUDIO where the recorder says it writes. It also tells
 * ShadowMediaPlayer the file lasts 3 seconds. The tests check the server's "records" rows and its
 * stored files, starting from two records for student 2001.
 */
package com.selmetia.shool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selmetia.shool.fragment.XiaoZhangFragment;
import com.selmetia.shool.newactivity.JiaZhangLiuYanActivity;
import com.selmetia.shool.newactivity.NewMainActivity;
import com.selmetia.shool.newactivity.RecoderManager;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.weight.X6WebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VoiceTest extends AppTestBase {

    /**
     * Arbitrary bytes that stand for the recording; uploads are compared with them byte for byte.
     */
    private static final byte[] AUDIO = {1, 2, 3, 4, 5};

    /**
     * Sends a single touch event at x 10 and the given y. A y of -200 lies above the button, which
     * the tests use to slide off the button and cancel. The event goes back to the pool after
     * dispatch.
     */
    private static void touch(View b, int action, float y) {
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0);
        b.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Holds the button until the long press starts the recorder, and puts the recording (3 s) where it writes. */
    private static File hold(View b) throws Exception {
        touch(b, MotionEvent.ACTION_DOWN, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The path is read only after the long press has started the recorder. The parent folder
        // is created so that Files.write cannot fail on a missing folder.
        File f = new File(RecoderManager.getRecoderMananger(null).getPath());
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), AUDIO);
        // The 3000 ms duration is what the message list later shows as 3".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        return f;
    }

    /** Records for longer than the shortest message and lets go. */
    private static void record(View b) throws Exception {
        hold(b);
        // The message length is measured in real time here. Releasing right after hold(), even
        // after a second of looper time, gives "录音时间过短", while 900 ms of real sleep is long
        // enough.
        Thread.sleep(900);
        touch(b, MotionEvent.ACTION_UP, 10);
    }

    private NewMainActivity voiceTab() throws Exception {
        login();
        NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle();
        ((TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        settle();
        return a;
    }

    private static WebView page(Activity a) {
        return (WebView) ((X6WebView) a.findViewById(R.id.voice_list_view)).getView();
    }

    private List<JSONObject> records() {
        // The student's message rows; the data starts with two, so a successful send makes three.
        return server.rows("records", "studentid", "2001");
    }

    @Test
    public void voiceTabShowsThePageAndSendsARecording() throws Exception {
        NewMainActivity a = voiceTab();
        WebView page = page(a);
        // The voice tab loads the bundled page at its #/voice route. The next lines check that the
        // bundled page calls the message list API and that the bridge passes the logged-in child's
        // id, 2001.
        assertEquals("file:///android_asset/dist/index.html#/voice", shadowOf(page).getLastLoadedUrl());
        try (Scanner s = new Scanner(context().getAssets().open("dist/index.html"), "UTF-8").useDelimiter("\\A")) {
            assertTrue(s.next().contains("/api/User/LiuYanBystudentid?studentid="));
        }
        X6WebView phone = (X6WebView) shadowOf(page).getJavascriptInterface("Phone");
        assertEquals("2001", JSON.parseObject(phone.getUserModel()).getString("childId"));

        TextView badge = a.findViewById(R.id.weidu_tv);
        waitUntil("the badge", () -> "2".equals(badge.getText().toString()));
        // Marking message 401 as read and calling updateWeidu must reload the unread badge from 2
        // to 1.
        server.row("records", "id", "401").put("isread", "1");
        phone.updateWeidu();
        waitUntil("the badge's reload", () -> "1".equals(badge.getText().toString()));

        TextView b = a.findViewById(R.id.btn_recoder);
        hold(b);
        assertEquals("松开 结束", b.getText().toString());
        Thread.sleep(900);
        touch(b, MotionEvent.ACTION_UP, 10);
        // After the upload, the app tells the page to refresh through Hybrid.refresh(), and the
        // button text returns to "按住 说话".
        waitUntil("the page's refresh", () -> "javascript:Hybrid.refresh()".equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals("按住 说话", b.getText().toString());
        assertEquals(3, records().size());
        assertArrayEquals(AUDIO, server.files.get(records().get(2).getString("path")));

        // the token goes to the app's own page only; files other than assets stay closed to the page
        assertFalse(page.getSettings().getAllowFileAccess());
        // The page-load callbacks are run first, so the bridge sees pages load as it would in a
        // real WebView.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        phone.loadUrl("file:///android_asset/dist/index.html#/voice");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bearer " + SPUtils.getString(context(), "access_token", ""), JSON.parseObject(phone.getAppConfig()).getString("Authorization"));
        phone.loadUrl("http://www.example.com/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", JSON.parseObject(phone.getAppConfig()).getString("Authorization"));

        SPUtils.clearMemberInfo(context()); // nobody logged in: nothing is sent
        record(b);
        settle();
        // With no member stored, the recording is not uploaded, and the count stays at 3.
        assertEquals(3, records().size());
    }

    @Test
    public void recordButtonTooShortCancelledAndFailedSend() throws Exception {
        NewMainActivity a = voiceTab();
        View b = a.findViewById(R.id.btn_recoder);

        File f = hold(b);
        // Letting go at once gives the "录音时间过短" notice and deletes the short file.
        touch(b, MotionEvent.ACTION_UP, 10);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("录音时间过短", text(d.getWindow().getDecorView(), R.id.tv_dialog_txt));
        assertFalse(f.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        hold(b); // a new recording before the notice's 2 s are up keeps its own dialog, and the notice goes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(d.isShowing());
        d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Sliding up and letting go cancels this recording, and its dialog is gone 2.1 seconds
        // later.
        touch(b, MotionEvent.ACTION_MOVE, -200);
        touch(b, MotionEvent.ACTION_UP, -200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(d.isShowing());

        f = hold(b);
        Thread.sleep(900);
        // Held long enough and slid off, the dialog and the button both show "松开手指 取消发送". Letting
        // go then closes the dialog and deletes the file.
        touch(b, MotionEvent.ACTION_MOVE, -200);
        d = ShadowDialog.getLatestDialog();
        assertEquals("松开手指 取消发送", text(d.getWindow().getDecorView(), R.id.tv_dialog_txt));
        assertEquals("松开手指 取消发送", ((TextView) b).getText().toString());
        touch(b, MotionEvent.ACTION_UP, -200);
        assertFalse(d.isShowing());
        assertFalse(f.exists());

        // With the server stopped, the upload fails: the app toasts "发送失败" and no row is added.
        server.stop();
        record(b);
        waitUntil("the failed upload", () -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, records().size());
    }

    @Test
    public void parentsVoiceMessagesPlayMarkReadAndRecord() throws Exception {
        login();
        JiaZhangLiuYanActivity a = Robolectric.buildActivity(JiaZhangLiuYanActivity.class, new Intent(context(), JiaZhangLiuYanActivity.class)
                .putExtra("liuyanId", "2001").putExtra("liuyanName", "张小明")).setup().get();
        RecyclerView rv = a.findViewById(R.id.liuyan_list);
        waitUntil("the messages", () -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The row is created and bound by hand, so no layout pass is needed to read it.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(0));
        rv.getAdapter().bindViewHolder(h, 0);
        assertEquals("张小明留言消息", text(h.itemView, R.id.liuyan_title));
        h.itemView.findViewById(R.id.liuyan_button).performClick();
        // Tapping the message's play button marks record 401 as read on the server.
        waitUntil("the message read", () -> "1".equals(server.row("records", "id", "401").getString("isread")));

        record(a.findViewById(R.id.btn_recoder));
        ListView list = a.findViewById(R.id.rec_listview);
        assertEquals("3\"", text(list.getAdapter().getView(0, null, list), R.id.tv_time));
        // The upload dialog closes when the send is done, and only then is the new row checked.
        waitUntil("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, records().size());
        assertArrayEquals(AUDIO, server.files.get(records().get(2).getString("path")));
    }

    /** Taps a view bound by ButterKnife (which takes one tap until the main looper has run). */
    private static Intent tap(Activity a, View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when the tap starts no activity, which the check that "--" cannot be dialled
        // relies on.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void principalsMailboxShowsDialsAndReloads() throws Exception {
        login();
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        XiaoZhangFragment f = new XiaoZhangFragment();
        // commitNow adds the fragment at once, so its view exists on the next line.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View v = f.getView();
        waitUntil("the mailbox", () -> text(v, R.id.xiao_tel).equals("校长电话： 13900000001"));
        assertEquals("校长邮箱： headmaster@sunshine-school.example", text(v, R.id.xiao_email));
        assertEquals("学校电话： 020-81234567", text(v, R.id.xiao_schooltel));
        assertEquals("阳光实验小学", text(v, R.id.xiao_xuexiaoname));
        assertEquals("张小明", text(v, R.id.xiao_name));
        assertEquals("2021级 1班", text(v, R.id.xiao_banji));
        assertEquals("tel:13900000001", tap(a, v.findViewById(R.id.xiao_tel)).getDataString());
        Intent dial = tap(a, v.findViewById(R.id.xiao_schooltel));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-81234567", dial.getDataString());

        JSONObject school = server.row("schools", "id", "1");
        school.remove("phone");
        school.put("headphone", "13900000009");
        // Posting "shuaxin" makes the mailbox reload from the server. With the school phone
        // removed, it shows "--" and tapping it starts nothing; the principal's number follows the
        // changed headphone value.
        EventBus.getDefault().post("shuaxin");
        waitUntil("the reload", () -> text(v, R.id.xiao_schooltel).equals("学校电话： --"));
        assertNull(tap(a, v.findViewById(R.id.xiao_schooltel)));
        assertEquals("tel:13900000009", tap(a, v.findViewById(R.id.xiao_tel)).getDataString());
    }
}
