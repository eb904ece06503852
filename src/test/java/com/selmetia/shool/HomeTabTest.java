/*
 * Checks the parent's home tab inside NewMainActivity and the screens it opens: the notice feed
 * with paging, refresh and details, switching child, the announcement bar, the activity and
 * timetable web pages, and the voice-message list. Most tests start from home(), which logs in,
 * builds the main activity and waits for the feed, and keep its controller so closeMain can tear
 * it down after each test. Rows are bound through their adapters rather than laid out, and web
 * pages and audio are fetched from the test server's URLs to check what it serves.
 */
package com.selmetia.shool;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selmetia.shool.entity.VNoticeModel;
import com.selmetia.shool.newactivity.ChooseChildActivity;
import com.selmetia.shool.newactivity.ClassActivity;
import com.selmetia.shool.newactivity.FabuHuoActivity;
import com.selmetia.shool.newactivity.LiuYanActivity;
import com.selmetia.shool.newactivity.NewMainActivity;
import com.selmetia.shool.newactivity.NoticeDetailsActivity;
import com.selmetia.shool.util.DateUtils;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.weight.TabFragmentHost;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends AppTestBase {

    /**
     * Prefix that every file and page URL expected in these tests starts with.
     */
    private static final String FILES = "http://school-service.example:7094";
    /**
     * Set only by home(); tests that build their own screens leave it null, which closeMain
     * checks.
     */
    private ActivityController<NewMainActivity> main;
    private View home;

    /** The main screen of the logged-in parent, on the home tab with its feed loaded. */
    private View home() throws Exception {
        login();
        main = Robolectric.buildActivity(NewMainActivity.class).setup();
        // The home fragment is looked up by its tab tag, and its view is kept so the helpers below
        // can search it.
        home = main.get().getSupportFragmentManager().findFragmentByTag("首页").getView();
        // The feed fills asynchronously, so a non-empty adapter marks the first load as done.
        waitUntil("the feed", () -> feed().getAdapter().getItemCount() > 0);
        return home;
    }

    /** Lets the home tab leave the event bus, so that later tests' events don't reach it. */
    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private RecyclerView feed() {
        return (RecyclerView) home.findViewById(R.id.recyclerVieww);
    }

    /** Row i of a list, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static View row(View list, int i) {
        // A fresh holder made for the position's view type means each call returns a new view with
        // that type's layout; a view from an earlier call does not follow later data changes, so
        // waits call this again on each poll.
        RecyclerView rv = (RecyclerView) list;
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(i));
        rv.getAdapter().bindViewHolder(h, i);
        return h.itemView;
    }

    private String title(int i) {
        View v = row(feed(), i);
        // Feed rows of different types keep their heading in different views, so the title view is
        // used when present and the content view otherwise.
        return text(v, v.findViewById(R.id.mainrv_title) != null ? R.id.mainrv_title : R.id.mainrv_content);
    }

    private static String get(String url) throws Exception {
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // response body as one string.
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    private static JSONObject notice(String id, String classId, String type, long addtime) {
        // Builds a school 1 notice with empty image and detail; the title is built from the id, so
        // id 310 gets a title ending in 310, and addtime is stored as a string.
        return JSONObject.parseObject("{\"schoolId\":\"1\",\"imgPath\":\"\",\"detail\":\"\"}").fluentPut("id", id)
                .fluentPut("classId", classId).fluentPut("type", type).fluentPut("title", "标题" + id)
                .fluentPut("addtime", String.valueOf(addtime));
    }

    @Test
    public void feedListsTheSchoolsItemsRefreshesAndOpensNoticeDetails() throws Exception {
        home();
        RecyclerView.Adapter feed = feed().getAdapter();
        // The seeded feed has three items of three kinds; rows 1 and 2 use view types 2 and 3.
        assertEquals(3, feed.getItemCount());
        assertEquals("关于春季运动会的通知", title(0));
        assertEquals(DateUtils.t2sMDHM(1717459200L), text(row(feed(), 0), R.id.mainrv_time));
        assertEquals("一年级种下了向日葵", title(1));
        assertEquals("1班亲子阅读活动", title(2));
        assertEquals(2, feed.getItemViewType(1));
        assertEquals(3, feed.getItemViewType(2));

        // A notice with an empty classId still reaches this feed, and its later addtime puts it at
        // row 0 after the refresh.
        server.table("notices").add(notice("310", "", "1", 1717500000L));
        ((SmartRefreshLayout) home.findViewById(R.id.refresh)).autoRefresh();
        waitUntil("the refreshed feed", () -> feed().getAdapter().getItemCount() == 4);
        assertEquals("标题310", title(0));

        // The former first item is now row 1; its click starts the details screen and counts a
        // view on the server until readNum reaches 13.
        row(feed(), 1).performClick();
        Intent details = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NoticeDetailsActivity.class.getName(), details.getComponent().getClassName());
        waitUntil("the view counted", () -> "13".equals(server.row("notices", "id", "301").getString("readNum")));
        NoticeDetailsActivity page = Robolectric.buildActivity(NoticeDetailsActivity.class, details).setup().get();
        assertEquals("关于春季运动会的通知", text(page.getWindow().getDecorView(), R.id.grow_item_text1));
        assertEquals(DateUtils.t2sMDHM(1717459200L), text(page.getWindow().getDecorView(), R.id.grow_item_time));
        // The page HTML goes through loadDataWithBaseURL; it must keep the bold text and the
        // full-width attribute and contain no script tag.
        String html = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<b>6月8日</b>") && html.contains("width=\"100%\""));
        assertFalse(html.contains("<script>"));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.wd_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void switchingChildShowsTheOtherChildsFeedAndMeTab() throws Exception {
        home();
        TabFragmentHost tabs = (TabFragmentHost) main.get().findViewById(android.R.id.tabhost);
        // After moving to tab 5 and back, the child carousel still holds two entries, one per
        // child.
        tabs.setCurrentTab(5);
        tabs.setCurrentTab(0);
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.discreteScrollView)).getAdapter().getItemCount());

        // The switch button makes the second child current in SPUtils at once; the feed then
        // reloads with that child's class items, so row 2 changes.
        home.findViewById(R.id.img_qiehuan).performClick();
        assertEquals("2002", SPUtils.getDangInfo().getId());
        waitUntil("the other child's feed", () -> feed().getAdapter().getItemCount() == 3 && "2班春游报名".equals(title(2)));
        tabs.setCurrentTab(5);
        // The me tab shows the switched child as well.
        assertTrue(text(main.get().getSupportFragmentManager().findFragmentByTag("我的").getView(), R.id.me_childname)
                .startsWith("张小雨"));
    }

    @Test
    public void announcementBarOpensTheLatestNoticeAndCloses() throws Exception {
        home();
        View bar = home.findViewById(R.id.rela_gonggao);
        // The bar becomes visible only once its data loads; its click opens details for notice
        // 301, passed as a VNoticeModel under content.
        waitUntil("the announcement", () -> bar.getVisibility() == View.VISIBLE);
        bar.performClick();
        Intent details = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("301", ((VNoticeModel) details.getSerializableExtra("content")).getId());
        home.findViewById(R.id.guanbi).performClick();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void woCanYuLoadsTheClassActivitiesPage() throws Exception {
        home();
        home.findViewById(R.id.fabuhuodong).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        FabuHuoActivity page = Robolectric.buildActivity(FabuHuoActivity.class, open).setup().get();
        // The web view is the first child inside the fabu_huodong_web container, not the container
        // itself.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.fabu_huodong_web)).getChildAt(0);
        waitUntil("the page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL carries the current child's class and school ids, type 1 and the logged-in
        // phone.
        assertEquals(FILES + "/Activity/Index.html?classId=11&schoolId=1&type=1&phone=13800000001", url);
        String html = get(url);
        // The served page is filtered by class: class 11's activity appears and the other class's
        // does not.
        assertTrue(html, html.contains("1班亲子阅读活动"));
        assertFalse(html.contains("2班春游报名"));
    }

    @Test
    public void woCanYuRefusalEndsTheLoading() throws Exception {
        login();
        // Replacing the endpoint with a failure reply makes the page show the server's message as
        // a toast, and the loading dialog must be closed as well.
        server.api("/api/Index/QueRen", r -> SchoolServer.fail(1, "活动页暂未开放"));
        Robolectric.buildActivity(FabuHuoActivity.class).setup();
        waitUntil("the refusal", () -> "活动页暂未开放".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void timetableLoadsTheClassTimetablePage() throws Exception {
        login();
        WebView web = (WebView) Robolectric.buildActivity(ClassActivity.class).setup().get().findViewById(R.id.web_view);
        waitUntil("the page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String html = get(shadowOf(web).getLastLoadedUrl());
        // The timetable served for the class must list its own lessons and leave out a subject it
        // does not have.
        assertTrue(html, html.contains("星期二") && html.contains("音乐"));
        assertFalse(html.contains("科学"));
    }

    @Test
    public void childrenListHearsAVoiceMessageAndSwitchesChild() throws Exception {
        DataSource[] played = new DataSource[1];
        // ShadowMediaPlayer needs media info for each source it is given; this provider records
        // the last source and reports it as 1000 ms long with no preparation delay, so the test
        // can check which audio played.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played[0] = ds;
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        home();
        TextView badge = (TextView) home.findViewById(R.id.weidu_tv);
        // The home badge shows 2 at first and 1 once a message has been read and the main screen
        // resumes.
        waitUntil("the badge", () -> "2".equals(badge.getText().toString()));
        home.findViewById(R.id.liuyan).performClick();
        ChooseChildActivity choose = Robolectric.buildActivity(ChooseChildActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        View children = choose.findViewById(R.id.child_recyclerView);
        waitUntil("the children", () -> ((RecyclerView) children).getAdapter() != null);
        assertEquals("1", text(row(children, 0), R.id.weidu_text));

        // The unread icon opens the message list for that child, passing the child id as liuyanId.
        row(children, 0).findViewById(R.id.weidu_img).performClick();
        Intent open = shadowOf(choose).getNextStartedActivity();
        assertEquals("2001", open.getStringExtra("liuyanId"));
        LiuYanActivity messages = Robolectric.buildActivity(LiuYanActivity.class, open).setup().get();
        View list = messages.findViewById(R.id.liuyan_list);
        waitUntil("the messages", () -> ((RecyclerView) list).getAdapter() != null);
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        // Two messages are listed; the unread one has a black title until its button is pressed.
        assertEquals(Color.BLACK, ((TextView) row(list, 0).findViewById(R.id.liuyan_title)).getCurrentTextColor());

        // Pressing the button plays the audio, marks record 401 read on the server, turns the row
        // grey, and hides the first child's badge once counts reload on the chooser.
        row(list, 0).findViewById(R.id.liuyan_button).performClick();
        waitUntil("read on the server", () -> "1".equals(server.row("records", "id", "401").getString("isread")));
        waitUntil("the row redrawn read", () -> ((TextView) row(list, 0).findViewById(R.id.liuyan_title))
                .getCurrentTextColor() == Color.parseColor("#808080"));
        waitUntil("the badges reloaded", () -> row(children, 0).findViewById(R.id.weidu_text).getVisibility() == View.GONE);
        // The player got the audio URL built from the file host and record id 401, and the server
        // serves a non-empty file there with status 200.
        assertEquals(DataSource.toDataSource(FILES + "/Upload/Audio/401.aac"), played[0]);
        HttpURLConnection audio = (HttpURLConnection) new URL(FILES + "/Upload/Audio/401.aac").openConnection();
        assertEquals(200, audio.getResponseCode());
        assertTrue(audio.getContentLength() > 0);

        // Clicking a child row makes it current and closes the chooser; pausing and resuming the
        // main screen reloads the badge for that child.
        row(children, 1).performClick();
        assertEquals("2002", SPUtils.getDangInfo().getId());
        assertTrue(choose.isFinishing());
        main.pause().resume();
        waitUntil("the badge reloaded", () -> "1".equals(badge.getText().toString()));
    }

    @Test
    public void messagesWithoutAListSayNoMessages() throws Exception {
        login();
        // The list endpoint answers with a null list, which the screen reports as having no
        // messages by toast.
        server.api("/api/User/LiuYanBystudentid", r -> SchoolServer.list(null));
        Robolectric.buildActivity(LiuYanActivity.class, new Intent().putExtra("liuyanId", "2002").putExtra("liuyanName", "张小雨")).setup();
        waitUntil("the notice", () -> "暂无留言数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedLoadMoreAppendsOlderItemsAndEmptyRepliesKeepTheList() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten older notices, ids 500 to 509 with falling addtime, join the three seeded items
            // for 13 in all; the first page shows 10 and load-more brings the last 3, so the
            // oldest, id 509, ends at row 12.
            server.table("notices").add(notice(String.valueOf(500 + i), "", "1", 1717000000L - i));
        }
        home();
        SmartRefreshLayout refresh = (SmartRefreshLayout) home.findViewById(R.id.refresh);
        assertEquals(10, feed().getAdapter().getItemCount());
        refresh.autoLoadMore();
        waitUntil("the older page", () -> feed().getAdapter().getItemCount() == 13);
        assertEquals("1班亲子阅读活动", title(2));
        assertEquals("标题509", title(12));

        // A further load-more finds nothing more and the count stays at 13; the toast count taken
        // here must not grow through that or the empty refresh below, so empty replies show no
        // toast.
        int toasts = ShadowToast.shownToastCount();
        refresh.autoLoadMore();
        settle();
        assertEquals(13, feed().getAdapter().getItemCount());

        // With the table cleared, the refresh returns no items and the feed empties instead of
        // keeping its old rows.
        server.table("notices").clear();
        refresh.autoRefresh();
        waitUntil("the empty feed", () -> feed().getAdapter().getItemCount() == 0);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
