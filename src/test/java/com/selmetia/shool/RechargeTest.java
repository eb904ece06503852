/*
 * Robolectric tests of the recharge screens, run against the in-process school server that
 * AppTestBase provides. Each test logs in and builds an activity, then polls with waitUntil until
 * text loaded over the network appears. It then clicks views and checks both the shown text and
 * rows in the server's tables. Whether a payment succeeds is set through a static paidForTest
 * field on PayTask (Alipay) and WXPay (WeChat). The @After method sets both back to false, so
 * every test starts with payments failing. The layout helpers force a full window layout, because
 * RecyclerView rows exist only after one.
 */
package com.selmetia.shool;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.selmetia.shool.entity.BaseFlag;
import com.selmetia.shool.newactivity.ChongZhiActivity;
import com.selmetia.shool.newactivity.ChooseJineActivity;
import com.selmetia.shool.newactivity.LeiJiActivity;
import com.selmetia.shool.newactivity.VideoPhoneRecordActivity;
import com.tencent.mm.opensdk.modelpay.WXPay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeTest extends AppTestBase {

    public static class Flags {
        final List<BaseFlag> posted = new ArrayList<>();

        @Subscribe
        public void on(BaseFlag flag) {
            posted.add(flag);
        }
    }

    /**
     * Runs after every test and sets both payment switches back to false, so a successful payment
     * in one test cannot carry into the next. unpaidOrderLeavesTheMinutesUnchanged relies on this
     * default to get "支付失败" without setting anything.
     */
    @After
    public void unpaid() {
        ReflectionHelpers.setStaticField(PayTask.class, "paidForTest", false);
        ReflectionHelpers.setStaticField(WXPay.class, "paidForTest", false);
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920 pixels. Without a layout
     * pass, RecyclerView binds no view holders, and findViewHolderForAdapterPosition would give
     * null for every position.
     */
    private static void layout(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lays the screen out and gives a shown row of the list. */
    private static View shownRow(RecyclerView rv, int pos) {
        layout(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        // When the row is not bound (no adapter yet, or the position does not fit the screen), the
        // list itself is returned instead of null. A later findViewById then searches the whole
        // list, which yields the first matching row's view, or nothing.
        return h == null ? rv : h.itemView;
    }

    private static int count(View page) {
        RecyclerView.Adapter a = ((RecyclerView) page.findViewById(R.id.video_recycle)).getAdapter();
        // Gives -1 while the list has no adapter, so "not loaded yet" differs from a loaded but
        // empty list (0). The call history test waits for 0 on both pages for this reason.
        return a == null ? -1 : a.getItemCount();
    }

    private static String shownText(View v, int id) {
        View t = v.findViewById(id);
        // Gives "" for a missing view or one that is not a TextView, so waitUntil conditions can
        // poll before the content exists without throwing.
        return t instanceof TextView ? ((TextView) t).getText().toString() : "";
    }

    private static String shownText(Activity a, int id) {
        return shownText(a.getWindow().getDecorView(), id);
    }

    /**
     * Logs in and opens the recharge screen, then waits until the fee text, the phone fee line and
     * the first amount have all loaded. The first amount has a face value of 100 yuan and shows
     * the first card's discounted price, "￥80.0". Waiting for that exact text means the card
     * discount has arrived, not just the amount list.
     */
    private ChongZhiActivity recharge() throws Exception {
        login();
        ChongZhiActivity a = Robolectric.buildActivity(ChongZhiActivity.class).setup().get();
        waitUntil("the minutes, cards, amounts and rate", () -> shownText(a, R.id.chongzhifeizhong).length() > 0
                && shownText(a, R.id.dianhuafei).length() > 0
                && shownText(shownRow(a.findViewById(R.id.jineRecycle), 0), R.id.choose_title).equals("￥80.0"));
        return a;
    }

    /**
     * Looks up the server's "cards" row with this card number; server.row gives null when no row
     * matches, as the check on rechargeOrders row 2 shows.
     */
    private JSONObject card(String cno) {
        return server.row("cards", "cno", cno);
    }

    @Test
    public void rechargeByAlipayCreditsThePhoneFeeAndListsTheRecord() throws Exception {
        ChongZhiActivity a = recharge();
        assertEquals("60分钟", shownText(a, R.id.chongzhifeizhong));
        assertEquals("5分钟", shownText(a, R.id.tonghuafeizhong));
        RecyclerView cards = a.findViewById(R.id.chongzhiRecycle);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("张小明", shownText(shownRow(cards, 0), R.id.czname));
        assertEquals("电话费(1.5角/分钟)剩余语音通话60分钟", shownText(a, R.id.dianhuafei));

        // With this switch on, the Alipay payment reports success, so the order completes and the
        // minutes are credited.
        ReflectionHelpers.setStaticField(PayTask.class, "paidForTest", true);
        // Tapping the typed-amount field comes before typing, so the screen recharges the phone
        // fee with the typed amount rather than a listed package.
        a.findViewById(R.id.dianhuafei_input).performClick();
        ((EditText) a.findViewById(R.id.dianhuafei_input)).setText("3");
        a.findViewById(R.id.chongzhi).performClick();
        // Worked numbers: 3 yuan at 1.5 jiao a minute is 30 / 1.5 = 20 minutes, so the shown total
        // goes from 60 to 80 minutes. The record below shows the same "20分钟", and the card balance
        // goes from 6 yuan (the balance shown in the call history test) to 6 + 3 = 9.
        waitUntil("the payment", () -> shownText(a, R.id.chongzhifeizhong).equals("80分钟"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("9", card("0012345678").getString("balance"));

        a.findViewById(R.id.rela_chongzhi).performClick();
        // The records screen is built from the intent that ChongZhiActivity started, so it gets
        // whatever extras the recharge screen put in.
        LeiJiActivity records = Robolectric.buildActivity(LeiJiActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.leiji_recycle);
        waitUntil("the records", () -> list.getAdapter() != null);
        // Two rows: the new recharge comes first, ahead of the record the data already held.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("张小明通过支付宝充值了3元电话费成功", shownText(shownRow(list, 0), R.id.mingxi_title));
        assertEquals("20分钟", shownText(shownRow(list, 0), R.id.mingxi_jifen));
    }

    @Test
    public void recordsWithoutAListSayNoData() throws Exception {
        login();
        // Both record endpoints answer with a null list, which the records screen must report as
        // "暂无数据" rather than failing.
        server.api("/api/Other/ChongZhiJiLu", r -> SchoolServer.list(null));
        server.api("/api/Other/TongHuaJiLu", r -> SchoolServer.list(null));
        for (String tag : new String[]{"chongzhi", "tonghua"}) {
            // The toast count is taken before each screen is built, so the second pass cannot be
            // satisfied by the toast from the first.
            int shown = ShadowToast.shownToastCount();
            Robolectric.buildActivity(LeiJiActivity.class, new Intent(context(), LeiJiActivity.class).putExtra("tag", tag)).setup();
            waitUntil("暂无数据", () -> ShadowToast.shownToastCount() > shown && "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void amountsShowTheCardsDiscountAndTheDiscountedPriceIsPaidByWeChat() throws Exception {
        ChongZhiActivity a = recharge();
        RecyclerView amounts = a.findViewById(R.id.jineRecycle);
        // The second row is a video call package at a fixed ￥30, shown without the card discount
        // that the first row gets.
        assertEquals("￥30视频通话60分钟", shownText(shownRow(amounts, 1), R.id.choose_title));

        shownRow(a.findViewById(R.id.chongzhiRecycle), 1).findViewById(R.id.radio_item).performClick();
        // Choosing the second card reloads its data: its remaining voice minutes are 0, and its
        // discount turns the 100 yuan amount into ￥90.0.
        waitUntil("the second card", () -> shownText(a, R.id.dianhuafei).endsWith("语音通话0分钟")
                && shownText(shownRow(amounts, 0), R.id.choose_title).equals("￥90.0"));
        shownRow(amounts, 0).performClick();
        // radio2 selects WeChat as the payment method; settle() lets the choice take effect before
        // the WeChat switch is turned on.
        a.findViewById(R.id.radio2).performClick();
        settle();
        ReflectionHelpers.setStaticField(WXPay.class, "paidForTest", true);
        a.findViewById(R.id.chongzhi).performClick();
        waitUntil("the payment", () -> shownText(a, R.id.chongzhifeizhong).equals("360分钟"));
        // Row id 2 is the order this payment created. It stores the face amount (100) apart from
        // the amount actually paid (90.0), and isok 1 marks it as paid.
        JSONObject order = server.row("rechargeOrders", "id", "2");
        assertEquals("0012345679", order.getString("cno"));
        assertEquals("100", order.getString("yuanAmount"));
        assertEquals("90.0", order.getString("payAmount"));
        assertEquals("1", order.getString("isok"));
        assertEquals("300", card("0012345679").getString("minutes"));
    }

    @Test
    public void unpaidOrderLeavesTheMinutesUnchanged() throws Exception {
        ChongZhiActivity a = recharge();
        // No switch is set here, so the Alipay payment for the ￥30 package fails.
        shownRow(a.findViewById(R.id.jineRecycle), 1).performClick();
        a.findViewById(R.id.chongzhi).performClick();
        waitUntil("the payment", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals("60分钟", shownText(a, R.id.chongzhifeizhong));
        JSONObject order = server.row("rechargeOrders", "id", "2");
        // A failed payment still leaves its order row, with isok 0, while the card's minutes stay
        // at 20.
        assertEquals("30.0", order.getString("payAmount"));
        assertEquals("0", order.getString("isok"));
        assertEquals("20", card("0012345678").getString("minutes"));

        // The toasts are cleared so that the WeChat check cannot match the Alipay failure shown
        // just before.
        ShadowToast.reset();
        a.findViewById(R.id.radio2).performClick();
        settle();
        a.findViewById(R.id.chongzhi).performClick();
        waitUntil("the WeChat payment", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAmountIsAskedForWhenNoneIsTypedAndTheFieldNeedsNoList() throws Exception {
        ChongZhiActivity a = recharge();
        a.findViewById(R.id.dianhuafei_input).performClick();
        a.findViewById(R.id.chongzhi).performClick();
        settle();
        // Choosing typed-amount mode and leaving the field empty gives this toast, and no order
        // row is created.
        assertEquals("请选择充值金额33", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.row("rechargeOrders", "id", "2"));

        // With the cards table emptied, a new recharge screen has no card to charge. The toast is
        // checked without settle(), so it is shown at once on the click.
        server.table("cards").clear();
        ChongZhiActivity none = Robolectric.buildActivity(ChongZhiActivity.class).setup().get();
        settle();
        none.findViewById(R.id.dianhuafei_input).performClick();
        none.findViewById(R.id.chongzhi).performClick();
        assertEquals("请选择学生卡22", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDiscountedPriceIsPaidToTheCent() throws Exception {
        login();
        // Worked number: a plain double product 100 × 0.57 is 56.99999999999999. The test
        // therefore expects both the shown price and the order's payAmount to read 57.0.
        card("0012345678").put("zhekou", "0.57");
        ChongZhiActivity a = Robolectric.buildActivity(ChongZhiActivity.class).setup().get();
        RecyclerView amounts = a.findViewById(R.id.jineRecycle);
        waitUntil("the discount", () -> "￥57.0".equals(shownText(shownRow(amounts, 0), R.id.choose_title)));
        shownRow(amounts, 0).performClick();
        a.findViewById(R.id.chongzhi).performClick();
        waitUntil("the payment", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("57.0", server.row("rechargeOrders", "id", "2").getString("payAmount"));
    }

    @Test
    public void aRefusedDiscountLeavesTheFullPrice() throws Exception {
        ChongZhiActivity a = recharge();
        // Removing the second card makes its discount lookup fail. The screen must then show
        // "卡号不存在" and keep the undiscounted ￥100.0.
        server.table("cards").remove(card("0012345679"));
        shownRow(a.findViewById(R.id.chongzhiRecycle), 1).findViewById(R.id.radio_item).performClick();
        waitUntil("the refusal", () -> "卡号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("￥100.0", shownText(shownRow(a.findViewById(R.id.jineRecycle), 0), R.id.choose_title));

        ShadowToast.reset();
        // ChooseJineActivity takes the card number as the "cno" extra, and it falls back to the
        // full price in the same way.
        Intent intent = new Intent(context(), ChooseJineActivity.class).putExtra("cno", "0012345679");
        ChooseJineActivity c = Robolectric.buildActivity(ChooseJineActivity.class, intent).setup().get();
        waitUntil("the refusal", () -> "卡号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("￥100.0", shownText(shownRow(c.findViewById(R.id.jineRecycle), 0), R.id.choose_title));
    }

    @Test
    public void chooseAmountPostsThePickedPriceOrTheTypedAmount() throws Exception {
        login();
        Flags flags = new Flags();
        // The collector is registered before either screen is built, so no post is missed.
        EventBus.getDefault().register(flags);
        Intent intent = new Intent(context(), ChooseJineActivity.class).putExtra("cno", "0012345678");
        ChooseJineActivity a = Robolectric.buildActivity(ChooseJineActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.jineRecycle);
        waitUntil("the amounts", () -> shownText(a, R.id.dianhuafei).length() > 0
                && shownText(shownRow(rv, 0), R.id.choose_title).equals("￥80.0"));
        assertEquals("电话费（1.5角/分钟） 您当前剩余语音通话时长为60", shownText(a, R.id.dianhuafei));
        // Picking a listed amount posts "jine" with data1 "001", the discounted price "80.0" as
        // data3 and the face value "100" as data4. The screen then finishes.
        shownRow(rv, 0).performClick();

        ChooseJineActivity b = Robolectric.buildActivity(ChooseJineActivity.class, intent).setup().get();
        ((EditText) b.findViewById(R.id.dianhuafei_input)).setText("5");
        // head_right confirms a typed amount: it posts "yuyinjine" with the typed "5" as data3 and
        // finishes that screen too.
        b.findViewById(R.id.head_right).performClick();
        // Unregistering before the checks keeps later posts out of the list being checked.
        EventBus.getDefault().unregister(flags);
        assertTrue(a.isFinishing() && b.isFinishing());
        assertEquals("jine 001 80.0 100", String.join(" ", flags.posted.get(0).getFlag(),
                flags.posted.get(0).getData1(), flags.posted.get(0).getData3(), flags.posted.get(0).getData4()));
        assertEquals("yuyinjine 5", flags.posted.get(1).getFlag() + " " + flags.posted.get(1).getData3());
    }

    private static void pickStart(View page, int year, int month, int day) {
        page.findViewById(R.id.start_date).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as DatePickerDialog.updateDate expects: 0 is January, which the
        // screen shows as "2024-1-1".
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void callHistoryShowsTheCallsInTheChosenRange() throws Exception {
        ChongZhiActivity a = recharge();
        // rela_leiji opens the call history screen; it is built from the intent the recharge
        // screen started, so it gets the chosen child.
        a.findViewById(R.id.rela_leiji).performClick();
        VideoPhoneRecordActivity h = Robolectric.buildActivity(VideoPhoneRecordActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("张小明", shownText(h, R.id.choose_child));
        layout(h.getWindow().getDecorView());
        // Fragment 0 is the video call page and fragment 1 is the voice call page.
        List<Fragment> pages = h.getSupportFragmentManager().getFragments();
        View video = pages.get(0).getView();
        View voice = pages.get(1).getView();
        // Both lists must be loaded and empty (count 0, not -1) before any start date is picked,
        // and the summary texts must have arrived.
        waitUntil("both pages", () -> count(video) == 0 && count(voice) == 0 && shownText(video, R.id.huafei).length() > 0
                && shownText(voice, R.id.shengyushijian).length() > 0 && shownText(voice, R.id.tonghuashichang).length() > 0);
        assertEquals("通话时长：0分钟", shownText(video, R.id.huafei));
        assertEquals("话费余额：6元", shownText(voice, R.id.huafei));
        assertEquals("剩余时长：60分钟", shownText(voice, R.id.shengyushijian));
        assertEquals("通话时长：5分钟", shownText(voice, R.id.tonghuashichang));

        pickStart(video, 2024, 0, 1);
        // From 2024-01-01 on, two video calls are listed, totalling 4 minutes; the first lasted
        // 01:05.
        waitUntil("the video calls", () -> count(video) == 2 && shownText(video, R.id.huafei).equals("通话时长：4分钟"));
        assertEquals("2024-1-1", shownText(video, R.id.start_date));
        View first = shownRow(video.findViewById(R.id.video_recycle), 0);
        assertEquals("视频通话 01:05", shownText(first, R.id.mingxi_title) + " " + shownText(first, R.id.mingxi_jifen));

        pickStart(voice, 2024, 0, 1);
        waitUntil("the voice calls", () -> count(voice) == 1);
        View call = shownRow(voice.findViewById(R.id.video_recycle), 0);
        assertEquals("语音通话 01:30", shownText(call, R.id.mingxi_title) + " " + shownText(call, R.id.mingxi_jifen));
    }
}
