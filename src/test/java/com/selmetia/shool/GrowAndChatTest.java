/*
 * Covers the growth feed, the interaction tab with its conversation and teacher lists, and the
 * chat screen, under Robolectric against the test server. Fragments are placed in a bare
 * AppCompatActivity by host, while activities are built from intents captured after earlier
 * clicks. Each test seeds or reads the server's growFields and messages tables, waits for
 * asynchronous loads to reach the views, and then checks both views and stored rows, including an
 * uploaded picture's bytes and its copy saved to the public pictures folder.
 */
package com.selmetia.shool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.selmetia.shool.entity.NoticeEntity;
import com.selmetia.shool.entity.XiaoxiModel;
import com.selmetia.shool.fragment.ChatListFragment;
import com.selmetia.shool.fragment.GrowFragment;
import com.selmetia.shool.fragment.InteractionFragment;
import com.selmetia.shool.fragment.TeacherListFragment;
import com.selmetia.shool.newactivity.BigPicActivity;
import com.selmetia.shool.newactivity.ChattingActivity;
import com.selmetia.shool.newactivity.GrowDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Scanner;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GrowAndChatTest extends AppTestBase {

    /**
     * commitNow adds the fragment synchronously, so getView() is usable on return; settle runs
     * before returning so the fragment's first loads have a chance to start.
     */
    private static <T extends Fragment> T host(T f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        return f;
    }

    @Test
    public void growListsPagesAndOpensDetailsThatMarkRead() throws Exception {
        login();
        // Ten extra items for school 1 get ascending addTime values and no readers. With the count
        // reaching 12 after a load-more, two more items exist for the school; the first page shows
        // 10 and the second adds the last 2.
        for (int i = 0; i < 10; i++) {
            server.table("growFields").add(JSON.parseObject("{\"id\":\"" + (10 + i) + "\",\"schoolId\":\"1\",\"title\":\"活动" + i
                    + "\",\"thumbnail\":\"/g.jpg\",\"addTime\":\"" + (1717100000 + i) + "\",\"readNum\":\"0\",\"readBy\":[]}"));
        }
        GrowFragment f = host(new GrowFragment());
        RecyclerView rv = f.getView().findViewById(R.id.grow_recycle);
        waitUntil("the grow list", () -> count(rv) == 10);
        View first = row(rv, 0), second = row(rv, 1);
        assertEquals("1班手工课作品展", text(first, R.id.grow_item_text1));
        // A grey title marks an item the current child has already read; the second row's black
        // title marks it unread until the details page is opened below.
        assertEquals(Color.parseColor("#D3D3D3"), ((TextView) first.findViewById(R.id.grow_item_text1)).getCurrentTextColor());
        assertEquals("春季运动会", text(second, R.id.grow_item_text1));
        assertEquals(Color.BLACK, ((TextView) second.findViewById(R.id.grow_item_text1)).getCurrentTextColor());
        assertEquals("12", text(second, R.id.grow_item_liulan));

        SmartRefreshLayout refresh = f.getView().findViewById(R.id.refresh);
        refresh.autoLoadMore();
        waitUntil("the next page", () -> count(rv) == 12);
        // The oldest added item, addTime 1717100000 with i = 0, ends up last at row 11.
        assertEquals("活动0", text(row(rv, 11), R.id.grow_item_text1));

        // Opening details counts a view on the server: readNum rises from the 12 shown in the row
        // to 13 and the child's id joins readBy.
        second.performClick();
        GrowDetailsActivity d = Robolectric.buildActivity(GrowDetailsActivity.class, next(f.getActivity(), GrowDetailsActivity.class)).setup().get();
        WebView web = d.findViewById(R.id.web_view);
        JSONObject item = server.row("growFields", "id", "1");
        waitUntil("the page", () -> shadowOf(web).getLastLoadedUrl() != null && "13".equals(item.getString("readNum")));
        assertTrue(item.getJSONArray("readBy").contains("2001"));
        // The web view's URL is fetched for real from the test server, and the page must contain
        // the item's title.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("春季运动会"));
        }

        // After a refresh the list is back to its first page of 10, and row 1 is grey because it
        // is now read.
        refresh.autoRefresh();
        waitUntil("the reload", () -> count(rv) == 10
                && ((TextView) row(rv, 1).findViewById(R.id.grow_item_text1)).getCurrentTextColor() == Color.parseColor("#D3D3D3"));
    }

    @Test
    public void interactionShowsConversationsAndTeachersThatOpenTheChat() throws Exception {
        login();
        InteractionFragment f = host(new InteractionFragment());
        // The header shows the current child's school and class as soon as the fragment is hosted,
        // with no wait.
        assertEquals("阳光实验小学", text(f.getView(), R.id.inter_school));
        assertEquals("2021级1班", text(f.getView(), R.id.inter_banji));
        TabLayout tabs = f.getView().findViewById(R.id.tabLayout);
        assertEquals("消息", tabs.getTabAt(0).getText().toString());
        assertEquals("教师列表", tabs.getTabAt(1).getText().toString());
        RecyclerView[] lists = new RecyclerView[2];
        // The two tab fragments and their lists appear and fill asynchronously, so both lists are
        // looked up again on each poll until each exists and holds two rows.
        waitUntil("both tabs", () -> {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof ChatListFragment) lists[0] = c.getView().findViewById(R.id.chatlist_recycle);
                if (c instanceof TeacherListFragment) lists[1] = c.getView().findViewById(R.id.teacher_recycle);
            }
            return lists[0] != null && lists[1] != null && count(lists[0]) == 2 && count(lists[1]) == 2;
        });
        View pic = row(lists[0], 0), chat = row(lists[0], 1);
        assertEquals("李强", text(pic, R.id.teachers_name));
        // A picture message is summarised by a placeholder text in the conversation list, not by
        // its path.
        assertEquals("[图片]", text(pic, R.id.liaotian_content));
        assertEquals("王芳", text(chat, R.id.teachers_name));
        assertEquals("请按时完成作业", text(chat, R.id.liaotian_content));
        // The text conversation has one unread message, and its badge is visible.
        assertEquals("1", text(chat, R.id.weidu_text));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.weidu_text).getVisibility());

        chat.performClick();
        // A conversation row opens the chat with the teacher's id and name as extras; the teacher
        // list row does the same, with only the id checked.
        Intent i = next(f.getActivity(), ChattingActivity.class);
        assertEquals("101", i.getStringExtra("teacherid"));
        assertEquals("王芳", i.getStringExtra("name"));
        View teacher = row(lists[1], 1);
        assertEquals("李强", text(teacher, R.id.teachers_name));
        teacher.performClick();
        assertEquals("102", next(f.getActivity(), ChattingActivity.class).getStringExtra("teacherid"));

        // Posting the shuaxin string on the default bus must leave the fragment's private
        // fragments list at two, read through reflection.
        EventBus.getDefault().post("shuaxin");
        assertEquals(2, ((java.util.List<?>) ReflectionHelpers.getField(f, "fragments")).size());
    }

    /**
     * Opens the chat with teacher 101 and waits for the list's adapter to be set, which marks the
     * first load of messages as done.
     */
    private ChattingActivity chat() {
        Intent i = new Intent(context(), ChattingActivity.class).putExtra("teacherid", "101").putExtra("name", "王芳")
                .putExtra("phone", "13700000001");
        ChattingActivity a = Robolectric.buildActivity(ChattingActivity.class, i).setup().get();
        waitUntil("the messages", () -> list(a).getAdapter() != null);
        return a;
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.chatting_recycle);
    }

    /**
     * Builds a row straight from the adapter with no recycled view, so any position can be checked
     * whether or not the ListView has laid it out.
     */
    private static View msg(ListView lv, int pos) {
        return lv.getAdapter().getView(pos, null, lv);
    }

    private static View last(Activity a) {
        return msg(list(a), list(a).getAdapter().getCount() - 1);
    }

    @Test
    public void chatShowsSendsTextAndReloadsOnPush() throws Exception {
        login();
        ChattingActivity a = chat();
        assertEquals("王芳", text(a.getWindow().getDecorView(), R.id.card_back_title));
        // The first load holds five messages; teacher messages fill text1 and hide text2, parent
        // messages do the reverse.
        assertEquals(5, list(a).getAdapter().getCount());
        View teacher = msg(list(a), 0), parent = msg(list(a), 1);
        assertEquals("明天请带水彩笔", text(teacher, R.id.text1));
        assertEquals(View.GONE, teacher.findViewById(R.id.text2).getVisibility());
        assertEquals("好的，谢谢老师", text(parent, R.id.text2));
        assertEquals(View.GONE, parent.findViewById(R.id.text1).getVisibility());
        assertEquals("请按时完成作业", text(last(a), R.id.text1));
        // Opening the chat marks the unread message 7 as read on the server.
        assertEquals("1", server.row("messages", "id", "7").getString("isread"));

        EditText edit = a.findViewById(R.id.edit_message);
        edit.setText("收到，谢谢");
        a.findViewById(R.id.message_enter).performClick();
        // Sending appends the message as the newest row and clears the input; the server stores it
        // as id 9 with stype 1, shown on the text2 side, and type 1 for text.
        waitUntil("the sent message", () -> "收到，谢谢".equals(text(last(a), R.id.text2)));
        assertEquals("", edit.getText().toString());
        JSONObject sent = server.row("messages", "id", "9");
        assertEquals("1", sent.getString("stype"));
        assertEquals("1", sent.getString("type"));

        // The teacher's reply is put on the server directly with an addtime one second after now,
        // then announced with an interact notice for id 10; the chat reloads and shows it on the
        // text1 side.
        server.table("messages").add(JSON.parseObject("{\"id\":\"10\",\"studentid\":\"2001\",\"teacherid\":\"101\",\"stype\":\"2\",\"type\":\"1\","
                + "\"detail\":\"好的\",\"addtime\":\"" + (System.currentTimeMillis() / 1000 + 1) + "\",\"isread\":\"0\"}"));
        EventBus.getDefault().post(new Gson().fromJson("{\"type\":\"interact\",\"id\":\"10\"}", NoticeEntity.class));
        waitUntil("the pushed message", () -> "好的".equals(text(last(a), R.id.text1)));
    }

    @Test
    public void chatSendsAPictureThatOpensBigAndSaves() throws Exception {
        login();
        ChattingActivity a = chat();
        a.findViewById(R.id.shangchuan).performClick();
        // The upload button starts a GET_CONTENT picker for a result; the reply carries a real 64
        // by 48 JPEG's path in the result string list.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File img = File.createTempFile("pick", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", img);
        ArrayList<String> result = new ArrayList<>();
        result.add(img.getPath());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", result));
        // The list still has five rows after the send, so the picture message sits at position 4,
        // the same row that last returns and that is clicked below.
        waitUntil("the picture message", () -> "2".equals(((XiaoxiModel) list(a).getAdapter().getItem(4)).getType()));
        JSONObject sent = server.row("messages", "id", "9");
        assertEquals("2", sent.getString("type"));
        // The server keeps uploaded bytes under the path stored as the message detail, and they
        // must match the file byte for byte.
        assertArrayEquals(Files.readAllBytes(img.toPath()), server.files.get(sent.getString("detail")));
        View row = last(a);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imagelayout2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.text2).getVisibility());

        list(a).performItemClick(row, 4, 4);
        Intent big = next(a, BigPicActivity.class);
        // The full-size viewer gets the file host followed by that stored path.
        assertEquals("http://school-service.example:7094" + sent.getString("detail"), big.getStringExtra("imgurl"));
        BigPicActivity b = Robolectric.buildActivity(BigPicActivity.class, big).setup().get();
        b.findViewById(R.id.save_img).performClick();
        // Saving writes into a shool folder under the public pictures directory, and exactly one
        // file must appear there.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shool");
        waitUntil("the saved picture", () -> dir.list() != null && dir.list().length == 1);
        // Tapping the picture itself closes the viewer.
        b.findViewById(R.id.big_img).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void chatLoadsOlderMessagesFirstAndRefusesEmptyText() throws Exception {
        login();
        ChattingActivity a = chat();
        ((SmartRefreshLayout) a.findViewById(R.id.refresh)).autoRefresh();
        // Pulling down in the chat loads older messages ahead of the current ones, raising the
        // count from 5 to 7 with the first greeting at position 0.
        waitUntil("the older messages", () -> list(a).getAdapter().getCount() == 7);
        assertEquals("您好，我是王老师", text(msg(list(a), 0), R.id.text1));
        assertEquals("王老师好", text(msg(list(a), 1), R.id.text2));

        // An empty send is refused with a toast and, after settling, the messages table still
        // holds its 8 rows, so nothing was posted.
        a.findViewById(R.id.message_enter).performClick();
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(8, server.table("messages").size());

        // With the server stopped the pull fails; SmartRefreshLayout.autoRefresh returns true only
        // when it can start a new refresh, so polling it passes once the failed one has ended.
        server.stop();
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        refresh.autoRefresh();
        waitUntil("the failed pull to end", refresh::autoRefresh);
    }
}
