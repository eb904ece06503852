/*
 * Robolectric tests that walk the older activities (main screen, lists, details, messages, account
 * and welcome screens) as a user would, tapping views and then checking both the screen and the
 * rows of the test server, which the tests also edit through server. Screens are built with
 * Robolectric controllers. A tap that opens another screen is checked by draining the
 * application's queue of started activities with started, and the returned intent is often fed
 * into a new controller to go on. Loading is awaited with waitUntil on a visible result. Login
 * state in App's static fields and in the shared preferences carries over from login() or the
 * login form to the later screens.
 */
package com.selmetia.shool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selmetia.shool.Service.DownloadApkService;
import com.selmetia.shool.Service.VideoService;
import com.selmetia.shool.activity.ActivityAddMessage;
import com.selmetia.shool.activity.ActivityChat;
import com.selmetia.shool.activity.ActivityInfo;
import com.selmetia.shool.activity.ActivityList;
import com.selmetia.shool.activity.ActivityLogin;
import com.selmetia.shool.activity.ActivityMy;
import com.selmetia.shool.activity.ActivityQinzi;
import com.selmetia.shool.activity.ActivityResetPassWord;
import com.selmetia.shool.activity.ActivityWelcome;
import com.selmetia.shool.activity.ActivityXinxiang;
import com.selmetia.shool.activity.MainActivity;
import com.selmetia.shool.activity.SelectCommentActivity;
import com.selmetia.shool.app.App;
import com.selmetia.shool.fragment.MainFragment;
import com.selmetia.shool.newactivity.NewMainActivity;
import com.selmetia.shool.util.SharedPreferencesUtils;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LegacyTest extends AppTestBase {

    /**
     * The phone number typed as the account; the same value is expected back in App.number, in the
     * stored preferences and as the key of the users row.
     */
    private static final String ME = "13800000001";

    /** The stored login, and App's fields as App loads them from it at start. */
    private static <T extends Activity> T start(Class<T> c, Intent i) {
        // A null intent is replaced by a plain explicit intent for the class; setup() runs create,
        // start, post-create, resume and visible, so views and listeners exist when this returns.
        return Robolectric.buildActivity(c, i == null ? new Intent(context(), c) : i).setup().get();
    }

    /** The next started activity of that class (or intent of that action), skipping the others. */
    private static Intent started(Object what) {
        // A Class is matched by its full name against the intent's component; any other argument
        // must be a String and is matched against the action of intents that have no component.
        String name = what instanceof Class ? ((Class<?>) what).getName() : (String) what;
        // Each getNextStartedActivity call removes the intent from the application's queue, so
        // intents skipped here are gone for later calls; tests expecting two screens must ask for
        // them in the order they were opened.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (name.equals(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction())) {
                return i;
            }
        }
        // An empty queue ends the search with a failed assertion naming what was looked for.
        throw new AssertionError(name + " not started");
    }

    private static ListView rows(Activity a) {
        ListView lv = a.findViewById(R.id.listView);
        // Waits only for an adapter to be set, not for a row count; callers check counts
        // themselves.
        waitUntil("the rows of " + a.getClass().getSimpleName(), () -> lv.getAdapter() != null);
        return lv;
    }

    private static ActivityController<ActivityList> list(int type) {
        // Returns the controller rather than the activity so a test can drive pause and resume;
        // type picks the list, e.g. 5 for the school notices and 9 for the message threads, as the
        // tests below expect.
        return Robolectric.buildActivity(ActivityList.class, new Intent(context(), ActivityList.class).putExtra("type", type)).setup();
    }

    private static View row(ListView lv, int i) {
        // Passing no recycled view asks the adapter to build the row view anew, so text and
        // colours read from it follow the adapter's current data.
        return lv.getAdapter().getView(i, null, lv);
    }

    private static Intent click(ListView lv, int i, Class<?> opens) {
        // Position and id are both i; the click goes through the list's item click listener, then
        // the intent it opened is looked up by class.
        lv.performItemClick(row(lv, i), i, i);
        return started(opens);
    }

    private static int color(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    private static int color(int res) {
        // Resolves a colour resource so it can be compared with a view's current text colour.
        return context().getResources().getColor(res);
    }

    private static AlertDialog dialogAfter(AlertDialog before) {
        // Waits for a dialog different from before; null accepts any dialog, while passing the
        // previous dialog makes the test wait for a second, later one.
        waitUntil("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void legacyHome() {
        // Without a login the main screen offers an update whose negative button reads 暂不升级, and
        // the rb_main_my tab only toasts and opens the login screen.
        MainActivity guest = start(MainActivity.class, null);
        AlertDialog update = dialogAfter(null);
        assertEquals("暂不升级", update.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        guest.findViewById(R.id.rb_main_my).performClick();
        assertEquals("未登录请登录", ShadowToast.getTextOfLatestToast());
        started(ActivityLogin.class);

        // Logs in through the form rather than login(), then checks that App's static fields and
        // the stored number both hold ME.
        ActivityLogin login = start(ActivityLogin.class, null);
        ((EditText) login.findViewById(R.id.phone)).setText(ME);
        ((EditText) login.findViewById(R.id.password)).setText("abc12345");
        login.findViewById(R.id.login).performClick();
        waitUntil("the login", () -> App.isLogin);
        assertEquals(ME, App.number);
        assertEquals(ME, SharedPreferencesUtils.getParam(context(), "number", ""));

        // Setting state to "True" on the first versions row makes the next main screen show a
        // second dialog whose negative button is 退出 instead of 暂不升级.
        server.table("versions").getJSONObject(0).put("state", "True");
        MainActivity main = start(MainActivity.class, null);
        List<String> services = new ArrayList<>();
        // Drains every service started so far, so the download service read after the update is
        // accepted is the next one in the queue.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(i.getComponent().getClassName());
        }
        assertTrue(services.contains(VideoService.class.getName()));
        assertEquals(1, ((JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().size());
        AlertDialog forced = dialogAfter(update);
        assertEquals("退出", forced.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Accepting the update starts the download service; idling the main looper runs the
        // click's posted work before the queue is read.
        forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("http://school-service.example:7094/Upload/Apk/shool-1.1.0.apk", download.getStringExtra("apkUrl"));
        // The service is created directly and handed the same intent; its progress dialog must
        // show and then close when the download ends.
        DownloadApkService service = Robolectric.buildService(DownloadApkService.class, download).create().get();
        service.onStartCommand(download, 0, 1);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitUntil("the download", () -> !progress.isShowing());
        // The finished file in the app's download folder must hold the 22 bytes the server sends
        // for this apk.
        assertEquals(22, new File(service.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "shool.apk").length());
        Intent[] install = new Intent[1];
        // Polls the service's started activities until one is an ACTION_VIEW; the one-slot array
        // keeps the last intent read inside the lambda.
        waitUntil("the install", () -> (install[0] = shadowOf(service).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content", install[0].getData().getScheme());
        // putExtra changes the same intent, so this second start (startId 2) asks for an apk the
        // server answers with 404, which must end in a toast and a closed progress dialog.
        service.onStartCommand(download.putExtra("apkUrl", "http://school-service.example:7094/Upload/Apk/none.apk"), 0, 2);
        waitUntil("the failure", () -> "下载失败: HTTP 404".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());

        // With a login each bottom tab opens its own screen; rb_main_message opens ActivityList
        // with type 9.
        main.findViewById(R.id.rb_main_my).performClick();
        started(ActivityMy.class);
        main.findViewById(R.id.rb_main_message).performClick();
        assertEquals(9, started(ActivityList.class).getIntExtra("type", 0));
        main.findViewById(R.id.rb_main_friend).performClick();
        started(ActivityXinxiang.class);
        // The home tab stays in this activity and shows MainFragment as its first fragment.
        main.findViewById(R.id.rb_main_home).performClick();
        settle();
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home instanceof MainFragment && home.isVisible());
        // The forced dialog's negative button finishes the main screen.
        forced.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void legacyListAndDetails() throws Exception {
        login();
        // The notice title gets &, < and > so the test sees the text kept as it is in both the
        // list and the details.
        server.row("notices", "id", "301").put("title", "春游&野餐<报名>");
        ActivityController<ActivityList> c = list(5);
        ActivityList a = c.get();
        assertEquals("学校通知", text(a, R.id.title));
        // The banner's first child is its ViewPager, whose adapter counts the banner pages.
        ViewPager banner = (ViewPager) ((BGABanner) a.findViewById(R.id.banner_main_depth)).getChildAt(0);
        waitUntil("the banner", () -> banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());
        ListView lv = rows(a);
        assertEquals("春游&野餐<报名>", text(row(lv, 0), R.id.title));
        // An unread notice shows its title in text_black.
        assertEquals(color(R.color.text_black), color(row(lv, 0), R.id.title));

        ActivityInfo info = start(ActivityInfo.class, click(lv, 0, ActivityInfo.class));
        waitUntil("the notice", () -> text(info, R.id.text_title).equals("春游&野餐<报名>"));
        assertEquals("学校通知", text(info, R.id.title));
        assertEquals("2024-06-04 08:00", text(info, R.id.text_time));
        // The body reaches the WebView as HTML data, so its markup arrives unchanged.
        assertTrue(shadowOf((WebView) info.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("于<b>6月8日</b>举行"));
        // After the list is paused and resumed, the opened row turns hint_text and the server
        // lists reader 2001 in the notice's readBy.
        c.pause().resume();
        waitUntil("the row read", () -> color(row(lv, 0), R.id.title) == color(R.color.hint_text));
        assertTrue(server.row("notices", "id", "301").getJSONArray("readBy").contains("2001"));

        // Type 6 details are opened with an id alone; the picture's view turns visible once that
        // item has loaded.
        ActivityInfo fun = start(ActivityInfo.class, new Intent(context(), ActivityInfo.class).putExtra("type", 6).putExtra("id", "302"));
        waitUntil("the picture", () -> fun.findViewById(R.id.imageView).getVisibility() == View.VISIBLE);
        assertEquals("一年级种下了向日葵", text(fun, R.id.text_title));
    }

    @Test
    public void listTypes() throws Exception {
        login();
        // Each row holds the list type, the id of the row's title view, the first row's text and,
        // when the details title differs, that title; e.g. type 3 shows the remark in the row but
        // 李强 as the details title.
        Object[][] types = {
                {0, R.id.textTitle, "张小明请假半天", null},
                {1, R.id.title, "语文: 背诵《春晓》", null},
                {2, R.id.title, "张小明语文中获得95分", "张小明语文中获得95分         作文写得很好"},
                {3, R.id.title, "数学计算进步明显。", "李强"},
                {4, R.id.title, "1班亲子阅读活动", null},
                {6, R.id.title, "一年级种下了向日葵", null},
                {7, R.id.title, "2班读书分享会", null}};
        for (Object[] t : types) {
            // Each type gets a fresh ActivityList, and opening row 0 must pass the same type on to
            // ActivityInfo.
            ListView lv = rows(list((int) t[0]).get());
            assertEquals(t[2], text(row(lv, 0), (int) t[1]));
            Intent open = click(lv, 0, ActivityInfo.class);
            assertEquals(t[0], open.getIntExtra("type", -1));
            ActivityInfo info = start(ActivityInfo.class, open);
            // A null t[3] selects t[2], otherwise t[3], as the expected details title.
            waitUntil("the details of type " + t[0], () -> text(info, R.id.text_title).equals(t[t[3] == null ? 2 : 3]));
        }
        // The type 7 list shows the read count, and its row 0 title is already in hint_text, the
        // colour a read row gets.
        ListView grow = rows(list(7).get());
        assertEquals("6次阅读", text(row(grow, 0), R.id.readNum));
        assertEquals(color(R.color.hint_text), color(row(grow, 0), R.id.title));
    }

    @Test
    public void legacyMessages() throws Exception {
        login();
        ActivityList threads = list(9).get();
        ListView lv = rows(threads);
        // Row 0 shows [图片] as its text and row 1 the message text.
        assertEquals("[图片]", text(row(lv, 0), R.id.textTitle));
        assertEquals("请按时完成作业", text(row(lv, 1), R.id.textTitle));

        // The add button opens ActivityAddMessage with three teacher-child rows; sending before a
        // row is picked only toasts.
        threads.findViewById(R.id.add).performClick();
        ActivityController<ActivityAddMessage> addScreen = Robolectric.buildActivity(ActivityAddMessage.class, started(ActivityAddMessage.class)).setup();
        ActivityAddMessage add = addScreen.get();
        ListView teachers = rows(add);
        assertEquals(3, teachers.getAdapter().getCount());
        add.findViewById(R.id.button).performClick();
        assertEquals("请选择会话的教师", ShadowToast.getTextOfLatestToast());
        // Picking row 2 fills teacher_name, and sending stores a message with student 2002 and
        // teacher 102 before the screen finishes.
        teachers.performItemClick(row(teachers, 2), 2, 2);
        assertEquals("李强-张小雨", text(add, R.id.teacher_name));
        ((EditText) add.findViewById(R.id.edittext)).setText("小雨最近怎么样");
        add.findViewById(R.id.button).performClick();
        waitUntil("the message sent", add::isFinishing);
        JSONArray messages = server.table("messages");
        JSONObject sent = messages.getJSONObject(messages.size() - 1);
        assertEquals("2002/102/小雨最近怎么样", sent.getString("studentid") + "/" + sent.getString("teacherid") + "/" + sent.getString("detail"));

        // Row 1 of the thread list opens a chat of seven messages: row 0 uses left_layout with the
        // teacher's greeting, row 1 right_layout.
        ActivityController<ActivityChat> chatScreen = Robolectric.buildActivity(ActivityChat.class, click(lv, 1, ActivityChat.class)).setup();
        ActivityChat chat = chatScreen.get();
        ListView msgs = rows(chat);
        assertEquals(7, msgs.getAdapter().getCount());
        assertEquals(View.VISIBLE, row(msgs, 0).findViewById(R.id.left_layout).getVisibility());
        assertEquals("您好，我是王老师", text(row(msgs, 0), R.id.left_msg));
        assertEquals(View.VISIBLE, row(msgs, 1).findViewById(R.id.right_layout).getVisibility());
        ((EditText) chat.findViewById(R.id.edtext)).setText("收到 谢谢");
        // Sending appends an eighth row on the right and stores a message for teacher 101.
        chat.findViewById(R.id.button).performClick();
        waitUntil("the reply", () -> msgs.getAdapter().getCount() == 8);
        assertEquals("收到 谢谢", text(row(msgs, 7), R.id.right_msg));
        assertEquals("101", messages.getJSONObject(messages.size() - 1).getString("teacherid"));

        // closed screens leave the bus; a request that gets no answer is reported
        addScreen.pause().stop().destroy();
        // Both screens are taken through to destroy before EventBus is checked.
        chatScreen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(add));
        assertFalse(EventBus.getDefault().isRegistered(chat));
        server.stop();
        list(9);
        // showedToast checks every toast shown so far, not just the latest.
        waitUntil("the failure shown", () -> ShadowToast.showedToast("家校互动加载失败"));
    }

    @Test
    public void legacyAccount() throws Exception {
        login();
        // ActivityMy shows both children's names joined by a comma; the relation row opens
        // ActivityQinzi with one line per child, class and head teacher.
        ActivityMy my = start(ActivityMy.class, null);
        waitUntil("the children", () -> text(my, R.id.tv_mine_name).equals("张小明,张小雨"));
        my.findViewById(R.id.ll_mine_relation).performClick();
        ActivityQinzi qinzi = start(ActivityQinzi.class, started(ActivityQinzi.class));
        waitUntil("the relations", () -> text(qinzi, R.id.name).equals("张小明1班 班主任王芳"));
        assertEquals("张小雨2班 班主任李强", text(qinzi, R.id.name2));

        my.findViewById(R.id.ll_mine_change).performClick();
        ActivityResetPassWord reset = start(ActivityResetPassWord.class, started(ActivityResetPassWord.class));
        ((EditText) reset.findViewById(R.id.phone)).setText(ME);
        ((EditText) reset.findViewById(R.id.oldpassword)).setText("wrong123");
        ((EditText) reset.findViewById(R.id.newpassword)).setText("new12345");
        // A wrong old password is refused with a toast; the right one finishes the screen and
        // replaces the password in the users row.
        reset.findViewById(R.id.reset).performClick();
        waitUntil("the refusal", () -> "手机号或原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reset.findViewById(R.id.oldpassword)).setText("abc12345");
        reset.findViewById(R.id.reset).performClick();
        waitUntil("the change", () -> "修改完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reset.isFinishing());
        assertEquals("new12345", server.row("users", "u_account", ME).getString("password"));

        // The mailbox shows a contact phone and the school's phone, name and mail; tapping tel
        // starts ACTION_CALL with a tel: URI.
        ActivityXinxiang box = start(ActivityXinxiang.class, null);
        waitUntil("the mailbox", () -> text(box, R.id.tel).equals("13900000001"));
        assertEquals("020-81234567|阳光实验小学|headmaster@sunshine-school.example",
                text(box, R.id.tel_school) + "|" + text(box, R.id.school_name) + "|" + text(box, R.id.school_mail));
        box.findViewById(R.id.tel).performClick();
        assertEquals("tel:13900000001", started(Intent.ACTION_CALL).getDataString());

        // Logging out asks for confirmation; the positive button clears App.isLogin, leaves an
        // empty stored number (the default "x" would come back if the key were gone) and finishes
        // the screen.
        my.findViewById(R.id.ll_mine_out).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(App.isLogin);
        assertEquals("", SharedPreferencesUtils.getParam(context(), "number", "x"));
        assertTrue(my.isFinishing());
    }

    @Test
    public void otherDeclaredScreens() throws Exception {
        ActivityWelcome guest = start(ActivityWelcome.class, null);
        // Without a login the welcome screen opens the login screen after two seconds of looper
        // time and finishes; after login() it opens NewMainActivity tagged ActivityWelcome.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        started(ActivityLogin.class);
        assertTrue(guest.isFinishing());
        login();
        start(ActivityWelcome.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("ActivityWelcome", started(NewMainActivity.class).getStringExtra("mainTag"));

        // SelectCommentActivity shows the title jishi and finishes when its back image is tapped.
        SelectCommentActivity comment = start(SelectCommentActivity.class, null);
        assertEquals("jishi", text(comment, R.id.card_back_title));
        comment.findViewById(R.id.card_back_img).performClick();
        assertTrue(comment.isFinishing());
    }
}
