/*
 * Robolectric tests for the Me tab fragment and the screens it opens: edit info, password reset,
 * points detail, growth record and record details. They run against the test server and helpers
 * inherited from AppTestBase. Each test logs in, then hosts the fragment in a bare
 * FragmentActivity through meTab(). It taps views and checks the started intents, dialogs, toasts,
 * stored settings and server rows. Each host built by meTab() is recorded so that destroy() can
 * wind it down after the test.
 */
package com.selmetia.shool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selmetia.shool.Service.VideoService;
import com.selmetia.shool.activity.ActivityLogin;
import com.selmetia.shool.entity.VUserModel;
import com.selmetia.shool.fragment.MeFragment;
import com.selmetia.shool.newactivity.EditInfoActivity;
import com.selmetia.shool.newactivity.GrowthRecordActivity;
import com.selmetia.shool.newactivity.GrowthRecordDetailsActivity;
import com.selmetia.shool.newactivity.MingXiActivity;
import com.selmetia.shool.newactivity.ResetPassActivity;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.weight.LogoutUtil;

import cn.jpush.android.api.JPushInterface;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeTabTest extends AppTestBase {

    /**
     * Every host controller that meTab() has built in the current test. It is a list because a
     * test may call meTab() twice, as the daily sign-in test does, and each host must still be
     * torn down.
     */
    private final List<ActivityController<FragmentActivity>> hosts = new ArrayList<>();
    /**
     * Fragment and host from the latest meTab() call. A second call replaces them, so helpers such
     * as me() and click() always act on the newest tab.
     */
    private MeFragment me;
    private FragmentActivity host;

    @After
    public void destroy() {
        // Runs pause, stop and destroy in that order, because setup() left each activity resumed.
        for (ActivityController<FragmentActivity> c : hosts) {
            c.pause().stop().destroy();
        }
    }

    /**
     * setup() creates, starts and resumes the activity before it is returned. The intent may be
     * null, as in passwordChecks and the points detail test.
     */
    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The Me tab in a plain activity, once the support line and the sign-in state have arrived. */
    private void meTab() {
        // Builds a fresh host on each call and records its controller first, so the host can be
        // read back as the last entry of the list.
        hosts.add(Robolectric.buildActivity(FragmentActivity.class).setup());
        host = hosts.get(hosts.size() - 1).get();
        me = new MeFragment();
        // commitNow attaches the fragment at once, so getView() on the next line is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        ImageView icon = me.getView().findViewById(R.id.img_qiandao);
        // Ready once the support line holds its colon-separated number and the sign-in state is
        // known. That state shows either as the sign-in offer dialog for a user who has not signed
        // in, or as the signed icon for one who has, so both cases end the wait.
        waitUntil("the first replies", () -> me(R.id.tv_kefudianhua).contains(":")
                && (ShadowAlertDialog.getLatestAlertDialog() != null || signed(icon)));
    }

    /**
     * Reads the text of a view found under the fragment's root view.
     */
    private String me(int id) {
        return text(me.getView(), id);
    }

    /** Taps a view and runs what it posts (ButterKnife's click debouncing re-enables clicks so). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the next activity the host was asked to start, or null when the tap started none.
     * The clear-cache test ignores that null.
     */
    private Intent click(int id) {
        tap(me.getView().findViewById(id));
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Checks the title of the newest alert dialog before pressing its positive button. That way a
     * test cannot confirm a different dialog by mistake.
     */
    private static void confirm(String title) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(d).getTitle().toString());
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Signed state is read from the resource the icon's drawable was created from, compared with
     * R.drawable.yiqian.
     */
    private static boolean signed(ImageView icon) {
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.yiqian;
    }

    /**
     * Activity entries carry qushi_img and show their text in mainrv_content; other entries use
     * mainrv_title. A missing adapter yields an empty list.
     */
    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            View v = row(rv, i);
            out.add(text(v, v.findViewById(R.id.qushi_img) != null ? R.id.mainrv_content : R.id.mainrv_title));
        }
        return out;
    }

    /**
     * Waits for an exact, ordered match of all row titles, so extra or stale rows keep it waiting.
     */
    private static void waitRows(RecyclerView rv, String... titles) {
        waitUntil(Arrays.toString(titles), () -> titles(rv).equals(Arrays.asList(titles)));
    }

    /**
     * Asks the token endpoint for a password grant for the test account and returns only the HTTP
     * status. The password test uses it to see which password the server now accepts.
     */
    private static int token(String password) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url("http://api.school.example:7080/OAuth/Token")
                .post(new FormBody.Builder().add("grant_type", "password").add("username", "13800000001")
                        .add("password", password).build()).build()).execute().code();
    }

    /** Member and settings cleared (so the next start opens the login screen), VideoService told LOGOUT. */
    private static void assertLoggedOut(Intent next) {
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertNull(SPUtils.getMemberInfo());
        assertNull(SPUtils.getString(context(), "access_token", null));
        Intent service;
        // Consumes started services in order, discarding any that are not VideoService, until the
        // VideoService intent is reached.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!VideoService.class.getName().equals(service.getComponent().getClassName()));
        assertTrue(service.getBooleanExtra("LOGOUT", false));
    }

    @Test
    public void profileShowsTheUserAndChildAndRefreshes() throws Exception {
        VUserModel user = login();
        // The second student is stored as the current child before the tab opens, so the child
        // line shows that student.
        SPUtils.setDangInfo(context(), user.getStudents().get(1));
        meTab();
        assertEquals("张伟", me(R.id.touxiang_name));
        assertEquals("阳光实验小学", me(R.id.me_xuexiaoname));
        // The child line joins the student's name and grade and class with three spaces.
        assertEquals("张小雨   2023级2班", me(R.id.me_childname));

        SPUtils.setDangInfo(context(), user.getStudents().get(0));
        // The string event makes the fragment re-read the stored child. The assertion follows
        // without any wait, so the refresh happens while post() runs.
        EventBus.getDefault().post("shuaxin");
        assertEquals("张小明   2021级1班", me(R.id.me_childname));
    }

    @Test
    public void dailySignInOffersItThenShowsSigned() throws Exception {
        login();
        meTab();
        // Kept so that, after the second meTab(), assertSame can show that no new offer dialog was
        // raised for a user who has already signed in.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        ImageView icon = me.getView().findViewById(R.id.img_qiandao);
        assertFalse(signed(icon));
        confirm("您还没有签到，是否签到？");
        waitUntil("签到成功", () -> "签到成功".equals(toast()));
        assertTrue(signed(icon));
        // Signing in adds today's ISO date to the user's signDays on the server and records 5
        // points in the jifen row of type 1.
        assertTrue(server.row("users", "u_id", "1001").getJSONArray("signDays").contains(LocalDate.now().toString()));
        assertEquals("5", server.row("jifen", "type", "1").getString("number"));

        // Opens a second tab while the first host is still alive, to check the state the server
        // now reports.
        meTab();
        ImageView again = me.getView().findViewById(R.id.img_qiandao);
        waitUntil("the signed icon", () -> signed(again));
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void supportLineIsShownAndDialled() throws Exception {
        login();
        meTab();
        assertEquals("客服电话: 400-820-6688", me(R.id.tv_kefudianhua));
        // The dial intent's data is "tel:" followed by the number shown after the label's colon.
        Intent dial = click(R.id.rela_kefu);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-6688", dial.getDataString());
    }

    @Test
    public void clearCacheConfirmsThenReportsDone() throws Exception {
        login();
        meTab();
        // This tap starts no activity; only the confirmation dialog and the toast matter here.
        click(R.id.rela_huancun);
        confirm("是否清除缓存？");
        waitUntil("缓存清除完毕", () -> "缓存清除完毕".equals(toast()));
    }

    @Test
    public void logoutFromTheTabAndFromThePage() throws Exception {
        login();
        // Push is resumed first so that isPushStopped afterwards shows the logout itself stopped
        // it.
        JPushInterface.resumePush(context());
        meTab();
        click(R.id.rela_order);
        confirm("是否退出登录？");
        assertLoggedOut(shadowOf(host).getNextStartedActivity());
        assertTrue(JPushInterface.isPushStopped(context()));
        // Logging out from the tab also finishes the hosting activity.
        assertTrue(host.isFinishing());

        login();
        JPushInterface.resumePush(context());
        // The second path starts from the application context with a custom title. The login
        // intent is therefore read from the application, and it must carry FLAG_ACTIVITY_NEW_TASK,
        // as Android requires for starts outside an activity.
        LogoutUtil.showDialog(context(), "账号已在别处登录");
        settle();
        confirm("账号已在别处登录");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertLoggedOut(next);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(JPushInterface.isPushStopped(context()));
    }

    @Test
    public void passwordChange() throws Exception {
        login();
        meTab();
        click(R.id.rela_mima);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's view is found by position: inside the content frame's first child, child 1
        // is the current-password field and child 2 is a button row whose second child is OK. Any
        // change to that layout order breaks these lookups.
        ViewGroup root = (ViewGroup) ((ViewGroup) ask.findViewById(android.R.id.content)).getChildAt(0);
        EditText current = (EditText) root.getChildAt(1);
        Button ok = (Button) ((ViewGroup) root.getChildAt(2)).getChildAt(1);
        current.setText("abc12346");
        // A wrong current password is rejected with a toast read straight after the click, so the
        // check happens locally without a server round trip.
        ok.performClick();
        assertEquals("当前密码不正确。", toast());
        current.setText("abc12345");
        ok.performClick();
        assertFalse(ask.isShowing());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ResetPassActivity.class.getName(), next.getComponent().getClassName());

        ResetPassActivity reset = open(ResetPassActivity.class, next);
        EditText pwd1 = reset.findViewById(R.id.pwd_new1);
        pwd1.setText("xyz67890");
        ((EditText) reset.findViewById(R.id.pwd_new2)).setText("xyz67890");
        // The eye toggle drops the password masking on the first field.
        reset.findViewById(R.id.eye1).performClick();
        assertFalse(pwd1.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Read before saving so that, after the change, the test can check the alias was left as
        // it was.
        String alias = JPushInterface.getAlias();
        tap(reset.findViewById(R.id.baocun));
        waitUntil("the change", () -> "修改密码成功,请重新登录".equals(toast()));
        Intent login = shadowOf(reset).getNextStartedActivity();
        assertLoggedOut(login);
        // Exact flags: the login screen replaces the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals(alias, JPushInterface.getAlias()); // no user stored: the alias stays
        // The server accepts only the new password afterwards: a grant with it returns 200, while
        // the old one returns 400.
        assertEquals(200, token("xyz67890"));
        assertEquals(400, token("abc12345"));
    }

    @Test
    public void passwordChecks() throws Exception {
        login();
        ResetPassActivity reset = open(ResetPassActivity.class, null);
        // Each case gives the first field, the second field and the expected toast. The third is
        // rejected only for being all digits, since both fields match and it is 8 characters long.
        String[][] cases = {{"abc12345", "", "密码不能为空。"}, {"abc12345", "abc12346", "两次输入的密码不一致"},
                {"12345678", "12345678", "需要将密码修改为8-16位字母数字的组合"}};
        for (String[] c : cases) {
            ((EditText) reset.findViewById(R.id.pwd_new1)).setText(c[0]);
            ((EditText) reset.findViewById(R.id.pwd_new2)).setText(c[1]);
            tap(reset.findViewById(R.id.baocun));
            assertEquals(c[2], toast());
        }
        // After everything settles, the stored password is unchanged, showing that none of the
        // rejected cases reached the server.
        settle();
        assertEquals("abc12345", server.row("users", "u_id", "1001").getString("password"));
    }

    @Test
    public void editInfoSavesNameAndFormOfAddress() throws Exception {
        login();
        meTab();
        // Both the head image and the rela_order1 row open EditInfoActivity. The second intent is
        // used to start it.
        assertEquals(EditInfoActivity.class.getName(), click(R.id.me_head_img).getComponent().getClassName());
        EditInfoActivity edit = open(EditInfoActivity.class, click(R.id.rela_order1));
        View screen = edit.getWindow().getDecorView();
        EditText name = edit.findViewById(R.id.xingming);
        EditText call = edit.findViewById(R.id.chenghu);
        // Waits for both server-filled values, the form of address and the points total of 12,
        // before reading the name field.
        waitUntil("the info", () -> "爸爸".equals(call.getText().toString()) && "12".equals(text(screen, R.id.jifen)));
        assertEquals("张伟", name.getText().toString());
        assertEquals("13800000001", text(screen, R.id.zhanghao));
        // The points row opens the points detail screen.
        tap(edit.findViewById(R.id.rela_jifen));
        assertEquals(MingXiActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

        name.setText("张伟&刘敏");
        call.setText("爸爸&妈妈");
        tap(edit.findViewById(R.id.baocun));
        waitUntil("修改成功", () -> "修改成功".equals(toast()));
        assertTrue(edit.isFinishing());
        // A successful save updates the stored member, the tab's name, the user's server row and,
        // below, the first contact of every student of the user.
        assertEquals("张伟&刘敏", SPUtils.getMemberInfo().getU_name());
        assertEquals("张伟&刘敏", me(R.id.touxiang_name));
        assertEquals("张伟&刘敏", server.row("users", "u_id", "1001").getString("u_name"));
        for (String student : new String[]{"2001", "2002"}) {
            JSONObject parent = server.row("students", "id", student).getJSONArray("parentsNew").getJSONObject(0);
            assertEquals("张伟&刘敏", parent.getString("contactsName"));
            assertEquals("爸爸&妈妈", parent.getString("contactsCall"));
        }
    }

    @Test
    public void pointsDetailListsEachEntryByItsReason() throws Exception {
        login();
        // Opened with no intent; the list fills from the server for the logged-in user.
        RecyclerView list = open(MingXiActivity.class, null).findViewById(R.id.mingxi_recycle);
        waitUntil("the points", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("浏览文章", text(row(list, 0), R.id.mingxi_title));
        assertEquals("+2", text(row(list, 0), R.id.mingxi_jifen));
        assertEquals("添加学生", text(row(list, 1), R.id.mingxi_title));
        assertEquals("+10", text(row(list, 1), R.id.mingxi_jifen));
    }

    @Test
    public void growthRecordStepsThroughYearsAndOpensAnActivity() throws Exception {
        login();
        meTab();
        // The rela_order3 row opens the growth record screen.
        GrowthRecordActivity a = open(GrowthRecordActivity.class, click(R.id.rela_order3));
        TextView year = a.findViewById(R.id.year);
        RecyclerView rv = a.findViewById(R.id.jiluRecycleView);
        // The first load shows year 2024 and its one record.
        waitRows(rv, "病假一天");
        assertEquals("2024", year.getText().toString());
        tap(a.findViewById(R.id.xiayige));
        tap(a.findViewById(R.id.xiayige));
        // The year label changes as soon as the tap runs, while the rows arrive later from the
        // server, hence the waitRows calls that follow.
        assertEquals("2023", year.getText().toString());
        waitRows(rv, "事假半天");
        tap(a.findViewById(R.id.shangyige));
        assertEquals("2024", year.getText().toString());
        waitRows(rv, "病假一天");
        // Entries under the first tag have no qushi_img, so titles() reads them from mainrv_title.
        assertNull(row(rv, 0).findViewById(R.id.qushi_img));

        ((ViewGroup) a.findViewById(R.id.mobile_flow_layout)).getChildAt(1).performClick();
        waitRows(rv, "春季运动会");
        assertNotNull(row(rv, 0).findViewById(R.id.qushi_img));
        row(rv, 0).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(GrowthRecordDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the page url built from the record's id, here 2.
        assertEquals("http://school-service.example:7094/Page/LiCheng?id=2", details.getStringExtra("url"));
    }

    @Test
    public void growthRecordFilters() throws Exception {
        login();
        GrowthRecordActivity a = open(GrowthRecordActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.jiluRecycleView);
        ViewGroup tags = a.findViewById(R.id.mobile_flow_layout);
        waitRows(rv, "病假一天");
        tags.getChildAt(2).performClick();
        // The third tag shows the comment record for 2024.
        waitRows(rv, "期中评语：学习认真");
        tags.getChildAt(2).performClick();
        // A second click on the same tag leaves the list empty and shows the no-data toast.
        waitUntil("none", () -> "暂无数据".equals(toast()) && titles(rv).isEmpty());
        // The count is captured because the next toast may repeat the same text, so the wait
        // watches for a new toast rather than for its text.
        int shown = ShadowToast.shownToastCount();
        tags.getChildAt(3).performClick();
        // The fourth tag has no entries in 2024, and stepping back a year with xiayige shows the
        // 2023 score entry.
        waitUntil("no scores in 2024", () -> ShadowToast.shownToastCount() > shown && titles(rv).isEmpty());
        tap(a.findViewById(R.id.xiayige));
        waitRows(rv, "期末成绩：语文95");
    }

    @Test
    public void recordDetailsShowsThePageAndSavesAnImage() throws Exception {
        String url = "http://school-service.example:7094/Page/LiCheng?id=2";
        // Confirms the server serves the page before the screen loads it.
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string().contains("春季运动会"));
        WebView web = open(GrowthRecordDetailsActivity.class, new Intent().putExtra("url", url)).findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // Makes the long press look like it landed on an image at that url. The listener then
        // returns true and offers to save it.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                "http://school-service.example:7094/Upload/LiCheng/2.jpg"));
        assertTrue(shadowOf(web).getOnLongClickListener().onLongClick(web));
        assertEquals("保存图片到本地", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm("提示");
        waitUntil("the saved image", () -> "已成功保存到系统相册。".equals(toast()));
        // The image lands under the album folder in external storage, keeping the last path
        // segment of its url, 2.jpg.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "相册名称/2.jpg").length() > 0);
    }
}
