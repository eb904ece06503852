/*
 * Robolectric tests that hand JPush broadcasts to the app through JPushInterface.deliverPush and
 * check how it reacts. A registration sets the alias, a received notification reloads the chat or
 * starts the ring and vibration, and an opened notification starts a screen chosen by its type.
 * Most tests then drive the screen that was opened (entry and exit notices, teacher comments,
 * scores, homework, files, bus notices and the bus map) against the test server. They read rows
 * once the lists have filled and been laid out. Where a second student is set as the current
 * child, the tests check the empty or refusal state.
 */
package com.selmetia.shool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.fanneng.android.web.file.FileReaderView;
import com.selmetia.shool.activity.WeitongguoActivity;
import com.selmetia.shool.app.App;
import com.selmetia.shool.entity.BaseFlag;
import com.selmetia.shool.entity.NoticeEntity;
import com.selmetia.shool.entity.VUserModel;
import com.selmetia.shool.entity.XiaoxiModel;
import com.selmetia.shool.newactivity.*;
import com.selmetia.shool.util.DateUtils;
import com.selmetia.shool.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import schoolserver.SchoolServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app is made lazily so that the ring (R.raw.ring) can be given media info before App.onCreate. */
public class PushTest extends AppTestBase {

    /**
     * EventBus subscriber that records the type of each NoticeEntity posted. It is registered only
     * around one push, so its list holds that push's events alone. The class and method are
     * public, as EventBus needs for subscribers found by reflection.
     */
    public static class Posted {
        final List<String> types = new ArrayList<>();

        @Subscribe
        public void on(NoticeEntity e) {
            types.add(e.getType());
        }
    }

    @Before
    public void pushOn() {
        // Each test starts with push resumed, so deliveries and alias changes are not ignored.
        JPushInterface.resumePush(context());
    }

    /**
     * Builds the extras a JPush broadcast carries: a JSON extra with the type and id 7, the alert
     * text, notification id 3 and a registration id. A null type is concatenated as text, so
     * push("REGISTRATION", null) sends {"type":"null","id":"7"}.
     */
    private static void push(String action, String type) {
        Bundle b = new Bundle();
        b.putString("cn.jpush.android.EXTRA", "{\"type\":\"" + type + "\",\"id\":\"7\"}");
        b.putString("cn.jpush.android.ALERT", "活动照片不清晰");
        b.putInt("cn.jpush.android.NOTIFICATION_ID", 3);
        b.putString("cn.jpush.android.REGISTRATION_ID", "reg1");
        // The action gets the JPush intent prefix. The delivery must be accepted, and idling the
        // main looper runs whatever the receiver posted.
        assertTrue(JPushInterface.deliverPush(context(), "cn.jpush.android.intent." + action, b));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the activity started from the application by opening a notification of this type, or
     * null when the type starts nothing.
     */
    private static Intent open(String type) {
        push("NOTIFICATION_OPENED", type);
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T screen(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Waits for the list's rows and lays them out. */
    private static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // Waits for the expected item count, then lets 100 ms of main-looper time pass so the rows
        // are laid out and getChildAt returns them.
        waitUntil(count + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv;
    }

    @Test
    public void pushHandling() throws Exception {
        login();
        push("REGISTRATION", null);
        // A registration broadcast sets the alias to the logged-in account number.
        assertEquals("13800000001", JPushInterface.getAlias());

        ChattingActivity chat = screen(ChattingActivity.class, new Intent().putExtra("teacherid", "101").putExtra("name", "王芳"));
        ListView list = chat.findViewById(R.id.chatting_recycle);
        waitUntil("the chat", () -> list.getAdapter() != null);
        // Adds a copy of message 7 with a new id, a later time and new text. An interact push must
        // then reload the open chat so that its last item is this message.
        server.table("messages").add(new JSONObject().fluentPutAll(server.row("messages", "id", "7"))
                .fluentPut("id", "9").fluentPut("addtime", "1717300000").fluentPut("detail", "明天春游"));
        push("NOTIFICATION_RECEIVED", "interact");
        waitUntil("the chat reloaded", () -> "明天春游".equals(((XiaoxiModel) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).getDetail()));

        Posted posted = new Posted();
        // Registered only around the videocall push, so posted.types holds exactly what that push
        // posted.
        EventBus.getDefault().register(posted);
        push("NOTIFICATION_RECEIVED", "videocall");
        EventBus.getDefault().unregister(posted);
        android.media.MediaPlayer ring = App.getMediaPlayer();
        Vibrator vibrator = context().getSystemService(Vibrator.class);
        // A received video call plays the ring from the app's media player, vibrates, and posts
        // one NoticeEntity of type videocall.
        assertTrue(ring.isPlaying());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals("[videocall]", posted.types.toString());

        // Opening the video call notification stops the ring and the vibration, and the app
        // replaces its media player.
        Intent main = open("videocall");
        assertFalse(ring.isPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertNotSame(ring, App.getMediaPlayer());
        assertEquals("ActivityWelcome", main.getStringExtra("mainTag"));
    }

    @Test
    public void receiverRouting() {
        Class<?> m = NewMainActivity.class;
        // Each route lists the type, the expected activity and the expected mainTag. Types sent to
        // NewMainActivity carry a tag naming the target; the others open their own screen with no
        // tag.
        Object[][] routes = {{"grow", m, "receiverGrow"}, {"interact", m, "receiver"},
                {"audio", m, "NewAudio"}, {"notice", m, "ActivityWelcome"},
                {"call", m, "ActivityWelcome"}, {"activity", m, "ActivityWelcome"},
                {"fun", m, "ActivityWelcome"}, {"videocall", m, "ActivityWelcome"},
                {"income", ChuRuActivity.class, null}, {"comment", TeacherCommentActivity.class, null},
                {"work", HomeworkActivity.class, null}, {"bus", BusNoticeActivity.class, null},
                {"score", SelectCjActivity.class, null}, {"record", ChooseChildActivity.class, null},
                {"shenhehudong", WeitongguoActivity.class, null}};
        for (Object[] r : routes) {
            Intent i = open((String) r[0]);
            assertEquals(r[0].toString(), ((Class<?>) r[1]).getName(), i.getComponent().getClassName());
            // Every routed intent has the same flags, whatever its target.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, i.getFlags());
            assertEquals(r[2], i.getStringExtra("mainTag"));
        }
        // An unknown type starts no activity.
        assertNull(open("holiday"));
    }

    @Test
    public void reviewResultShowsTheAlert() {
        // The review-result screen shows the notification's alert text.
        assertEquals("活动照片不清晰", text(screen(WeitongguoActivity.class, open("shenhehudong")), R.id.wei_text));
    }

    @Test
    public void entryExitAndLeaveNotices() throws Exception {
        VUserModel user = login();
        ChuRuActivity a = screen(ChuRuActivity.class, open("income"));
        // The first student has three notices. The leave notice comes first and is the only row
        // with a visible confirm flag.
        RecyclerView rv = rows(a, R.id.churuRecycle, 3);
        View leave = rv.getChildAt(0);
        assertEquals("请假通知", text(leave, R.id.churu_type));
        assertEquals(DateUtils.t2sMDHM(1717549200), text(leave, R.id.churu_time));
        assertEquals("阳光实验小学", text(leave, R.id.churu_school));
        assertEquals("2021级1班", text(leave, R.id.churu_banji));
        assertEquals("出入校通知(学生体温)", text(rv.getChildAt(1), R.id.churu_type));
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.churu_flag).getVisibility());

        // Tapping the flag shows the leave reason in a dialog. Confirming it sends pconfirm 1 for
        // leave 61 and shows a toast. After 100 ms of looper time the row is rebound with its flag
        // hidden.
        leave.findViewById(R.id.churu_flag).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("6月5日上午因发烧请假半天"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the confirmation", () -> "已确认".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.churu_flag).getVisibility());
        assertEquals("1", server.row("outinNotices", "leaveId", "61").getString("pconfirm"));

        // The second student has no notices, so the empty view appears.
        SPUtils.setDangInfo(context(), user.getStudents().get(1));
        ChuRuActivity none = screen(ChuRuActivity.class, open("income"));
        waitUntil("暂无数据", () -> none.findViewById(R.id.zanwu).getVisibility() == View.VISIBLE);
    }

    @Test
    public void teacherComments() throws Exception {
        login();
        View row = rows(screen(TeacherCommentActivity.class, open("comment")), R.id.teacherRecycle, 2).getChildAt(0);
        assertEquals("李强", text(row, R.id.teacher_name));
        assertEquals(DateUtils.t2sMDHM(1717466400), text(row, R.id.teacher_time));
        assertEquals("数学计算进步明显。", text(row, R.id.teacher_content));
    }

    @Test
    public void scores() throws Exception {
        VUserModel user = login();
        RecyclerView rv = rows(screen(SelectCjActivity.class, open("score")), R.id.cjRecycle, 2);
        assertEquals("期中考试", text(rv.getChildAt(0), R.id.cj_title));
        assertEquals("语文:95", text(rv.getChildAt(0), R.id.cj_name));
        assertEquals("教师评语: 作文写得很好", text(rv.getChildAt(0), R.id.cj_miaoshu));
        assertEquals("考试时间: 2024-04-25", text(rv.getChildAt(0), R.id.cj_shijian));
        // A score without a teacher comment still shows the label with nothing after it.
        assertEquals("教师评语: ", text(rv.getChildAt(1), R.id.cj_miaoshu));

        SPUtils.setDangInfo(context(), user.getStudents().get(1));
        SelectCjActivity none = screen(SelectCjActivity.class, open("score"));
        waitUntil("暂无数据", () -> none.findViewById(R.id.zanwu).getVisibility() == View.VISIBLE);
    }

    /**
     * Idles before the click so earlier posted work has run, then sets the date picker and
     * confirms. The month passed to updateDate is zero-based, so updateDate(2024, 5, 1) gives the
     * 2024-06-01 checked below.
     */
    private static void pickDate(WorkSelectActivity a, int row, int day) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(picker).getView()).updateDate(2024, 5, day);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homework() throws Exception {
        login();
        HomeworkActivity a = screen(HomeworkActivity.class, open("work"));
        RecyclerView rv = rows(a, R.id.work_recycle, 2);
        assertEquals("语文: 背诵《春晓》", text(rv.getChildAt(0), R.id.work_title));
        // The first row's title is drawn in opaque black and the second row's in 0xFFD3D3D3.
        assertEquals(0xFF000000, ((TextView) rv.getChildAt(0).findViewById(R.id.work_title)).getCurrentTextColor());
        assertEquals(0xFFD3D3D3, ((TextView) rv.getChildAt(1).findViewById(R.id.work_title)).getCurrentTextColor());
        assertEquals("发布者：李强", text(rv.getChildAt(1), R.id.teacher_name));

        a.findViewById(R.id.head_right).performClick();
        WorkSelectActivity search = screen(WorkSelectActivity.class, shadowOf(a).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.xingming)).setText("春晓");
        // Searching without a start date is refused with a toast and keeps the screen open.
        search.findViewById(R.id.baocun123).performClick();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pickDate(search, R.id.rela_kaishi, 1);
        pickDate(search, R.id.rela_jieshu, 5);
        assertEquals("2024-06-01", text(search, R.id.kaishishijain));
        // With both dates set, the search screen finishes and the homework list narrows to one
        // row.
        search.findViewById(R.id.baocun123).performClick();
        assertTrue(search.isFinishing());
        rv = rows(a, R.id.work_recycle, 1);

        rv.getChildAt(0).performClick();
        // Opening a homework marks it read by student 2001 on the server.
        waitUntil("read", () -> server.row("homeworks", "id", "501").getJSONArray("readBy").contains("2001"));
        WorkDetailsActivity details = screen(WorkDetailsActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("背诵并默写古诗《春晓》, 明天检查。", text(details, R.id.neirong_text));
        assertEquals(DateUtils.t2sMDHM(1717563600), text(details, R.id.grow_item_time));
        RecyclerView files = rows(details, R.id.wd_recyclerView, 1);
        View file = files.getChildAt(0);
        assertEquals("春晓.txt", text(file, R.id.homework_title));
        ((BaseQuickAdapter<String, ?>) files.getAdapter()).addData(java.util.Arrays.asList(
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ123456", "A.BCDEFGHIJKLMNOPQRSTUVWXYZ123456"));
        assertEquals("ABCDE...3456", text(row(files, 1), R.id.homework_title));
        assertEquals("A.BCD...3456", text(row(files, 2), R.id.homework_title));

        file.performClick();
        FileDetailsActivity viewer = screen(FileDetailsActivity.class, shadowOf(details).getNextStartedActivity());
        // For a named file, the container's first child is a FileReaderView. The test waits for
        // the single view holding the rendered text.
        FileReaderView reader = (FileReaderView) ((ViewGroup) viewer.findViewById(R.id.detail_web)).getChildAt(0);
        waitUntil("the file", () -> reader.getChildCount() == 1);
        assertEquals("春眠不觉晓，处处闻啼鸟。\n夜来风雨声，花落知多少。", ((TextView) ((ViewGroup) reader.getChildAt(0)).getChildAt(0)).getText().toString());

        BaseFlag none = new BaseFlag(); // what 确定 on the search screen posts
        none.setFlag("homework");
        none.setData1("没有这项作业");
        none.setData2("2024-06-01");
        none.setData3("2024-06-05");
        EventBus.getDefault().post(none);
        RecyclerView list = rv;
        // Posting that flag with a title no homework has empties the list and shows the empty
        // view.
        waitUntil("the empty search", () -> a.findViewById(R.id.zanwu).getVisibility() == View.VISIBLE && list.getChildCount() == 0);
    }

    @Test
    public void fileViewerTakesFilesWithoutANameOrWithLongNames() {
        Intent file = new Intent().putExtra("fileUrl", "http://school-service.example:7094/Upload/HomeWork/501.txt");
        FileDetailsActivity none = Robolectric.buildActivity(FileDetailsActivity.class, file).setup().get();
        // With no fileName extra, the viewer holds a Tencent X5 WebView instead of a file reader.
        assertTrue(((ViewGroup) none.findViewById(R.id.detail_web)).getChildAt(0) instanceof com.tencent.smtt.sdk.WebView);
        for (String name : new String[]{"2024年春季学期一年级1班家长会通知及安排事项说明与回执单一份", "v1.2 2024年春季学期一年级1班家长会通知及安排事项说明"}) {
            FileDetailsActivity a = Robolectric.buildActivity(FileDetailsActivity.class, new Intent(file).putExtra("fileName", name)).setup().get();
            // For both names, the title is the first five characters, "..." and then the rest of
            // the name, whatever its length.
            assertEquals(name.substring(0, 5) + "..." + name.substring(5), text(a, R.id.card_back_title));
        }
    }

    @Test
    public void busScreensEndTheirWaitOnAFailureAndOpenWithoutAChild() throws Exception {
        login();
        BusNoticeActivity a = screen(BusNoticeActivity.class, open("bus"));
        rows(a, R.id.rv_school_bus, 3);
        // Overrides the coordinate endpoint with failure code 1. The map screen's wait dialog must
        // close, and the server's message is shown as a toast.
        server.api("/api/Other/GetCoordinate", r -> SchoolServer.fail(1, "校车未绑定"));
        screen(BaiduMapActivity.class, new Intent());
        Dialog mapWait = ShadowDialog.getLatestDialog();
        waitUntil("the refusal", () -> "校车未绑定".equals(ShadowToast.getTextOfLatestToast()) && !mapWait.isShowing());

        // Load-more now returns an empty list, so the wait ends and the three rows stay.
        server.api("/api/Other/BusNotices", r -> SchoolServer.list(null));
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        Dialog wait = ShadowDialog.getLatestDialog();
        waitUntil("no further notices", () -> !wait.isShowing());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rv_school_bus)).getAdapter().getItemCount());

        // With the server stopped, refresh shows the same wait dialog at once and closes it when
        // the request fails.
        server.stop();
        refresh.autoRefresh();
        assertTrue(wait.isShowing());
        waitUntil("the failed refresh", () -> !wait.isShowing());

        // With no current child stored, the bus screen still opens and leaves the school label
        // empty.
        SPUtils.setDangInfo(context(), null);
        assertEquals("", text(screen(BusNoticeActivity.class, new Intent()), R.id.zy_school));
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void busNoticesAndMap() throws Exception {
        VUserModel user = login();
        // Adds nine copies of notice 1 with addtime "17170" + i + "000", for example 1717010000
        // for i = 10. The table then holds 12 notices: a first page of 10, and 12 after load-more.
        for (int i = 10; i < 19; i++) {
            server.table("busNotices").add(new JSONObject().fluentPutAll(server.row("busNotices", "id", "1")).fluentPut("addtime", "17170" + i + "000"));
        }
        BusNoticeActivity a = screen(BusNoticeActivity.class, open("bus"));
        RecyclerView rv = rows(a, R.id.rv_school_bus, 10);
        waitUntil("the map entry", () -> a.findViewById(R.id.tv_map).getVisibility() == View.VISIBLE);
        assertEquals("0012345678", text(rv.getChildAt(0), R.id.tv_bus_notice_card));
        assertEquals("张小明已于16:35上车离校", text(rv.getChildAt(0), R.id.tv_bus_notice_title));
        assertEquals("粤A·B1234", text(rv.getChildAt(0), R.id.tv_bus_notice_num));
        ((SmartRefreshLayout) a.findViewById(R.id.refresh)).autoLoadMore();
        rows(a, R.id.rv_school_bus, 12);

        a.findViewById(R.id.tv_map).performClick();
        BaiduMapActivity map = screen(BaiduMapActivity.class, shadowOf(a).getNextStartedActivity());
        BaiduMap baidu = ((MapView) map.findViewById(R.id.bmap)).getMap();
        // The map shows two markers once the coordinates arrive: the first at latitude 23.1291,
        // the second at longitude 113.28.
        waitUntil("the markers", () -> baidu.getOverlays().size() == 2);
        List<Marker> markers = baidu.getOverlays();
        assertEquals(23.1291, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(113.28, markers.get(1).getPosition().longitude, 1e-9);
        assertEquals("粤A·B1234", text(map, R.id.bus_num));
        // The camera is centred on latitude 23.13205, with a zoom between 12 and 16.5.
        assertEquals(23.13205, baidu.getMapStatus().target.latitude, 1e-9);
        float zoom = baidu.getMapStatus().zoom;
        assertTrue(zoom > 12 && zoom < 16.5);
        ((ViewGroup) map.findViewById(R.id.new_latLng_bounds).getParent()).getChildAt(0).performClick();
        assertEquals(zoom + 1, baidu.getMapStatus().zoom, 1e-6);

        // Moving the bus on the server and pressing the bounds button fetches the positions again.
        // The second marker then sits at the new latitude, since "23.1400" is read as 23.14.
        server.row("buses", "bus_num", "粤A·B1234").put("latitude", "23.1400");
        map.findViewById(R.id.new_latLng_bounds).performClick();
        waitUntil("the bus moved", () -> baidu.getOverlays().size() == 2 && baidu.getOverlays().get(1).getPosition().latitude == 23.14);

        // The second student's bus use has expired: the notice screen raises a renewal dialog and
        // the map reports that there is no bus position.
        SPUtils.setDangInfo(context(), user.getStudents().get(1));
        screen(BusNoticeActivity.class, open("bus"));
        waitUntil("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && "已超过校车乘坐有效期，请续费后继续使用相关功能。"
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        screen(BaiduMapActivity.class, new Intent());
        waitUntil("no bus", () -> "暂无当前学生的校车位置数据。".equals(ShadowToast.getTextOfLatestToast()));
    }
}
