/*
 * Drives the parent's child and family screens end to end under Robolectric against the test
 * server from AppTestBase: listing children, editing a child, adding one through an invitation
 * code, registering a child with parent accounts, resetting a forgotten password, and the field
 * checks on the student and parent forms. The static helpers chain screens by hand: a click asks
 * for an activity, and open builds it from the intent that next returns for the source screen. The
 * dialog helpers act on the most recently shown AlertDialog, so each must run right after the
 * click that opened its dialog. Tests then read the server's tables and SPUtils to confirm what
 * was saved.
 */
package com.selmetia.shool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selmetia.shool.activity.ActivityLogin;
import com.selmetia.shool.entity.JiaZhang;
import com.selmetia.shool.entity.VYaoQingMaModel;
import com.selmetia.shool.newactivity.AddChildInfoActivity;
import com.selmetia.shool.newactivity.AddJiazhangActivity;
import com.selmetia.shool.newactivity.AddStudentsActivity;
import com.selmetia.shool.newactivity.ChongZhiPassActivity;
import com.selmetia.shool.newactivity.ChooseBanjiActivity;
import com.selmetia.shool.newactivity.ChooseSchoolActivity;
import com.selmetia.shool.newactivity.QinZiActivity;
import com.selmetia.shool.newactivity.ResetPassActivity;
import com.selmetia.shool.newactivity.YaoQingActivity;
import com.selmetia.shool.newactivity.ZhuceXueshengActivity;
import com.selmetia.shool.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FamilyTest extends AppTestBase {

    /**
     * setup() runs create, start and resume, so views and any loading started in those callbacks
     * are in place before the caller touches the activity; callers pass null when the screen needs
     * no extras.
     */
    private static <T extends Activity> T build(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Robolectric records startActivity instead of running it, so the screen a click asked for is
     * built here from the intent that next gives for the source screen and target class.
     */
    private static <T extends Activity> T open(Activity from, Class<T> c) {
        return build(c, next(from, c));
    }

    // ButterKnife takes the next click only after the looper has run
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText replaces the whole content, so passing an empty string clears the field, as the
     * card-number test does.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Returns the dialog shown last, which need not still be showing, so every caller must act
     * right after the step that opened the dialog it means.
     */
    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Opens the birthday dialog, sets the picker and confirms. m counts from zero as in
     * DatePicker, so m = 5, d = 2 is saved as month 06, day 02, which the edit test checks. The
     * closing idle lets the positive button's callback write the field before the next step.
     */
    private static void pickDate(Activity a, int y, int m, int d) {
        click(a, R.id.shengri);
        ((DatePicker) shadowOf(dialog()).getView()).updateDate(y, m, d);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button without idling the looper. The parent test calls this again on
     * the same latest dialog after each warning toast, with no new click on the add button in
     * between.
     */
    private static void fillParent(String nick, String name, String tel) {
        AlertDialog d = dialog();
        ((EditText) d.findViewById(R.id.et_nick)).setText(nick);
        ((EditText) d.findViewById(R.id.et_name)).setText(name);
        ((EditText) d.findViewById(R.id.et_tel)).setText(tel);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Leaves through the back button once one parent is added. The form that called this then
     * shows a parent count one higher, 1 to 2 in the edit test.
     */
    private static void addParent(Activity from, String nick, String name, String tel) {
        click(from, R.id.rela_jiazhang);
        AddJiazhangActivity a = open(from, AddJiazhangActivity.class);
        click(a, R.id.addjiazhang);
        fillParent(nick, name, tel);
        click(a, R.id.card_back_img);
    }

    /**
     * The lookup that the next button starts runs against the test server, so callers wait for its
     * outcome (the screen finishing, a started activity or a toast) instead of asserting at once.
     */
    private static YaoQingActivity yaoqing(Activity from, String code) {
        YaoQingActivity y = open(from, YaoQingActivity.class);
        type(y, R.id.et_yaoqingma, code);
        click(y, R.id.xiayibu);
        return y;
    }

    /**
     * Builds the launch intent the student forms read: a tag and a VYaoQingMaModel under data
     * holding only school and class ids. Either id may be null, which is how the save-check test
     * reaches the missing-school and missing-class warnings.
     */
    private static Intent form(String tag, String schoolid, String classId) {
        VYaoQingMaModel m = new VYaoQingMaModel();
        m.setSchoolid(schoolid);
        m.setClassId(classId);
        return new Intent().putExtra("tag", tag).putExtra("data", m);
    }

    /**
     * These three fields are the first ones every save check expects, in this order: name, ID
     * number, then birthday through the date dialog.
     */
    private static void fill(Activity a, String name, String sno, int y, int m, int d) {
        type(a, R.id.xingming, name);
        type(a, R.id.zhanghao, sno);
        pickDate(a, y, m, d);
    }

    /**
     * The list fills from the server after setup, so the test waits for both of the logged-in
     * parent's children to be bound; the add-child test later waits on this same list for 3.
     */
    private QinZiActivity family() {
        QinZiActivity q = build(QinZiActivity.class, null);
        RecyclerView rv = q.findViewById(R.id.qinzi_Recycle);
        waitUntil("the family", () -> count(rv) == 2);
        return q;
    }

    @Test
    public void familyListsChildrenWithClassAndTeachers() throws Exception {
        login();
        // Dropping classId from the second child's server row before the list loads is what
        // produces the not-yet-assigned label on row 1.
        server.row("students", "id", "2002").remove("classId");
        RecyclerView rv = family().findViewById(R.id.qinzi_Recycle);
        View first = row(rv, 0);
        assertEquals("张小明", text(first, R.id.qinzi_name));
        assertEquals("阳光实验小学", text(first, R.id.qinzi_schname));
        assertEquals("2021级1班", text(first, R.id.qinzi_nianji));
        ListView teachers = first.findViewById(R.id.teacher_list);
        assertEquals(2, teachers.getAdapter().getCount());
        assertEquals("王芳", teachers.getAdapter().getItem(0));
        assertEquals("尚未分配班级", text(row(rv, 1), R.id.qinzi_nianji));
    }

    @Test
    public void editChildChangesClassBirthdayAndParents() throws Exception {
        login();
        QinZiActivity q = family();
        RecyclerView rv = q.findViewById(R.id.qinzi_Recycle);
        row(rv, 0).findViewById(R.id.bianji).performClick();
        AddStudentsActivity a = open(q, AddStudentsActivity.class);
        // The child's details arrive after setup, so the name is awaited before the other fields
        // are read.
        waitUntil("the child", () -> text(a, R.id.xingming).equals("张小明"));
        assertEquals("440106201405010031", text(a, R.id.zhanghao));
        assertEquals("2014-05-01", text(a, R.id.shengri));
        assertEquals("阳光实验小学", text(a, R.id.xuexiao));
        assertEquals("2021级1班", text(a, R.id.banji));
        // The parents field shows a count, not names: 1 here and 2 after addParent below.
        assertEquals("1", text(a, R.id.jiazhang));
        assertTrue(((CompoundButton) a.findViewById(R.id.radio0)).isChecked());

        // Changing the class goes through the invitation-code screen. A valid code finishes that
        // screen, and the form shows the code's class instead of the old one.
        click(a, R.id.rela_banji);
        YaoQingActivity y = yaoqing(a, "YQ8262");
        waitUntil("the code", y::isFinishing);
        assertEquals("2023级2班", text(a, R.id.banji));
        pickDate(a, 2014, 5, 2);
        addParent(a, "妈妈", "刘敏", "13800000009");
        assertEquals("2", text(a, R.id.jiazhang));
        // Saving asks for confirmation first; only the dialog's positive button sends the save,
        // after which the form finishes and shows the success toast.
        click(a, R.id.baocun);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the save", a::isFinishing);
        assertEquals("保存成功", toast());
        JSONObject s = server.row("students", "id", "2001");
        // The stored row takes class 12 from the code, the picked birthday with its zero-based
        // month shifted up by one, and two entries in parentsNew.
        assertEquals("12", s.getString("classId"));
        assertEquals("2014-06-02", s.getString("birthday"));
        assertEquals(2, s.getJSONArray("parentsNew").size());
        // The save also rewrites the current child kept in SPUtils, whose class name holds only
        // the class part without the grade prefix.
        assertEquals("2班", SPUtils.getDangInfo().getGclassname());
        // The family list still open behind the form reloads after the save, so its first row is
        // polled until the new class appears.
        waitUntil("the family reload", () -> "2023级2班".equals(text(row(rv, 0), R.id.qinzi_nianji)));
    }

    @Test
    public void editFormWhoseChildDidNotLoadOpensNoParents() throws Exception {
        login();
        // The id names a child the server lacks, so loading ends in a refusal toast and the form
        // has no parent data; tapping the parents row must then start no activity, which a null
        // from getNextStartedActivity confirms.
        AddStudentsActivity a = build(AddStudentsActivity.class, new Intent().putExtra("tag", "bianji").putExtra("id", "2999"));
        waitUntil("the refusal", () -> "学生不存在".equals(toast()));
        click(a, R.id.rela_jiazhang);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void addChildWithInvitationCode() throws Exception {
        login();
        QinZiActivity q = family();
        // On the family screen baocun starts the invitation-code flow for a new child instead of
        // saving anything.
        click(q, R.id.baocun);
        YaoQingActivity y = yaoqing(q, "YQ8262");
        // A valid code here makes the code screen start the student form instead of finishing, so
        // the test waits for that started intent and builds the form from it.
        waitUntil("the code", () -> shadowOf(y).peekNextStartedActivity() != null);
        AddStudentsActivity a = open(y, AddStudentsActivity.class);
        assertEquals("2023级2班", text(a, R.id.banji));
        fill(a, "张小华", "440106201803030021", 2018, 2, 3);
        click(a, R.id.baocun);
        waitUntil("the save", a::isFinishing);
        // Saving the new child also finishes the code screen that started the form.
        assertTrue(y.isFinishing());
        JSONObject s = server.row("students", "sname", "张小华");
        assertEquals("12", s.getString("classId"));
        assertEquals("2018-03-03", s.getString("birthday"));
        // The stored member info and the family list both grow from two children to three.
        assertEquals(3, SPUtils.getMemberInfo().getStudents().size());
        RecyclerView rv = q.findViewById(R.id.qinzi_Recycle);
        waitUntil("the family reload", () -> count(rv) == 3);
    }

    @Test
    public void registerChildCreatesParentAccounts() {
        ActivityLogin l = build(ActivityLogin.class, null);
        click(l, R.id.tv_zhuce);
        // The first code is unknown to the server, so the screen shows the invalid-code toast and
        // stays open for the next tries.
        YaoQingActivity y = yaoqing(l, "YQ0000");
        waitUntil("the refusal", () -> "邀请码无效".equals(toast()));
        // Recording the toast count makes the next wait need a fresh toast; without it the
        // identical earlier text would pass the wait at once.
        int shown = ShadowToast.shownToastCount();
        // A valid code followed by extra characters must be refused as a whole, not matched on its
        // prefix.
        type(y, R.id.et_yaoqingma, "YQ8251#2");
        click(y, R.id.xiayibu);
        waitUntil("the whole code refused", () -> ShadowToast.shownToastCount() > shown && "邀请码无效".equals(toast()));
        type(y, R.id.et_yaoqingma, "YQ8251");
        click(y, R.id.xiayibu);
        waitUntil("the form", () -> shadowOf(y).peekNextStartedActivity() != null);
        ZhuceXueshengActivity z = open(y, ZhuceXueshengActivity.class);
        assertEquals("2021级1班", text(z, R.id.banji));
        fill(z, "李乐", "440106201707070012", 2017, 6, 7);
        // These two radio clicks are what turn sex and stype into 1 in the saved row, and the card
        // number has the ten digits the form demands.
        click(z, R.id.radio1);
        click(z, R.id.radiozhuxiao);
        type(z, R.id.kahao, "0098765432");
        addParent(z, "妈妈", "陈静", "13900000088");
        click(z, R.id.baocun);
        waitUntil("the registration", z::isFinishing);
        assertTrue(y.isFinishing());
        JSONObject s = server.row("students", "sname", "李乐");
        assertEquals("11", s.getString("classId"));
        assertEquals("1", s.getString("sex"));
        assertEquals("1", s.getString("stype"));
        assertEquals("0098765432", s.getString("cardno"));
        assertEquals("2017-07-07", s.getString("birthday"));
        // Registration also creates a user account for the added parent, keyed by phone, holding
        // the same initial password that the reset test expects.
        assertEquals("gdxx123", server.row("users", "u_account", "13900000088").getString("password"));
    }

    @Test
    public void registerWithChosenSchoolAndClass() {
        // Launched straight with tag zhuce and school and class ids, so no invitation code is
        // involved.
        ZhuceXueshengActivity z = build(ZhuceXueshengActivity.class, form("zhuce", "1", "11"));
        click(z, R.id.rela_xuexiao);
        ChooseSchoolActivity cs = open(z, ChooseSchoolActivity.class);
        RecyclerView schools = cs.findViewById(R.id.schoolRecycle);
        waitUntil("the schools", () -> count(schools) == 2);
        // Picking the second school fills the school field and empties the class field, so a class
        // must be chosen again from that school's list.
        View school = row(schools, 1);
        assertEquals("明德中学", text(school, R.id.xueke_name));
        school.performClick();
        assertEquals("明德中学", text(z, R.id.xuexiao));
        assertEquals("", text(z, R.id.banji));
        click(z, R.id.rela_banji);
        ChooseBanjiActivity cb = open(z, ChooseBanjiActivity.class);
        RecyclerView classes = cb.findViewById(R.id.banjiRecycle);
        waitUntil("the classes", () -> count(classes) == 1);
        View gclass = row(classes, 0);
        assertEquals("2024级3班", text(gclass, R.id.xueke_name));
        gclass.performClick();
        assertEquals("2024级3班", text(z, R.id.banji));
        fill(z, "王一", "440106201501010011", 2015, 0, 1);
        addParent(z, "爸爸", "王刚", "13900000077");
        click(z, R.id.baocun);
        waitUntil("the registration", z::isFinishing);
        JSONObject s = server.row("students", "sname", "王一");
        // The saved row carries the chosen school 2 and class 21, not the ids 1 and 11 from the
        // launch intent.
        assertEquals("2", s.getString("sid"));
        assertEquals("21", s.getString("classId"));
    }

    @Test
    public void forgottenPasswordResetsToTheInitialOne() {
        ActivityLogin l = build(ActivityLogin.class, null);
        // The phone typed on the login screen is carried over to the reset screen.
        type(l, R.id.phone, "13800000001");
        click(l, R.id.forget);
        ChongZhiPassActivity c = open(l, ChongZhiPassActivity.class);
        assertEquals("13800000001", text(c, R.id.phone));
        click(c, R.id.get_auth_btn);
        // Requesting a code starts a countdown shown on the button itself, beginning at 60.
        waitUntil("the code", () -> text(c, R.id.get_auth_btn).equals("60"));
        // Advancing the main looper's clock by 60 seconds runs the whole countdown, after which
        // the button shows its request label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(c, R.id.get_auth_btn));
        // The code is read back from the server's valicodes table, so appending a digit surely
        // makes a wrong one.
        String code = server.row("valicodes", "phone", "13800000001").getString("code");
        type(c, R.id.password, code + "1");
        click(c, R.id.login);
        waitUntil("the refusal", () -> "验证码错误".equals(toast()));
        type(c, R.id.password, code);
        click(c, R.id.login);
        waitUntil("the reset", c::isFinishing);
        // A correct code finishes the screen and the toast announces the initial password, which
        // the server now holds for the account.
        assertEquals("重置成功，初始密码为gdxx123", toast());
        assertEquals("gdxx123", server.row("users", "u_account", "13800000001").getString("password"));
        type(l, R.id.password, "gdxx123");
        click(l, R.id.login);
        // Logging in with the new password starts an activity; the last line passes the login
        // screen and ResetPassActivity to next, and its result is not used.
        waitUntil("the login", () -> shadowOf(l).peekNextStartedActivity() != null);
        next(l, ResetPassActivity.class);
    }

    @Test
    public void childInfoPlaceholderOpensItsLayout() {
        AddChildInfoActivity a = build(AddChildInfoActivity.class, null);
        // Only the content view's child count is checked: setup places one root view under
        // android.R.id.content.
        assertEquals(1, ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void addStudentSaveChecksEachFieldInOrder() {
        // With no school or class in the intent, each save click stops at the first empty field
        // and shows its toast, in the order name, ID number, birthday, school.
        AddStudentsActivity a = build(AddStudentsActivity.class, form("new", null, null));
        click(a, R.id.baocun);
        assertEquals("请输入学生姓名", toast());
        type(a, R.id.xingming, "张三");
        click(a, R.id.baocun);
        assertEquals("请输入学生身份证号", toast());
        type(a, R.id.zhanghao, "440106201501010011");
        click(a, R.id.baocun);
        assertEquals("请选择生日日期", toast());
        pickDate(a, 2015, 0, 1);
        click(a, R.id.baocun);
        assertEquals("请选择学校", toast());
        // A second form that has a school but no class gets past those checks and stops at the
        // class check.
        AddStudentsActivity b = build(AddStudentsActivity.class, form("new", "1", null));
        fill(b, "张三", "440106201501010011", 2015, 0, 1);
        click(b, R.id.baocun);
        assertEquals("请选择班级", toast());
    }

    @Test
    public void parentsNeedEveryFieldAtMostSixAndAtLeastOne() {
        ArrayList<JiaZhang> list = new ArrayList<>();
        JiaZhang dad = new JiaZhang();
        dad.setContactsName("张伟");
        list.add(dad);
        AddJiazhangActivity a = build(AddJiazhangActivity.class, new Intent().putExtra("tag", "edit").putExtra("data", list));
        RecyclerView rv = a.findViewById(R.id.addjzRecycle);
        // Deleting the only parent is refused with a toast and the row stays.
        row(rv, 0).findViewById(R.id.me_shanchu).performClick();
        assertEquals("至少要保留一位家长信息。", toast());
        assertEquals(1, count(rv));

        click(a, R.id.addjiazhang);
        fillParent("", "", "");
        assertEquals("请填写家长昵称", toast());
        fillParent("妈妈", "", "");
        assertEquals("请填写家长姓名", toast());
        fillParent("妈妈", "刘敏", "");
        assertEquals("请填写家长电话", toast());
        // Five valid parents join the one already listed, reaching the limit of six, after which
        // the add button only shows the limit toast.
        for (int n = 2; n <= 6; n++) {
            // For n = 2 the latest dialog is still the one refused for a missing phone, so no new
            // add click is needed; from n = 3 each parent needs a fresh dialog.
            if (n > 2) {
                click(a, R.id.addjiazhang);
            }
            // Appending n to the ten-digit prefix gives each parent a distinct eleven-digit phone,
            // for example n = 2 ends in 02.
            fillParent("亲属", "家长" + n, "1390000000" + n);
        }
        assertEquals(6, count(rv));
        click(a, R.id.addjiazhang);
        assertEquals("至多能添加六位家长信息。", toast());

        // The edit button reopens the dialog for row 0, and confirming writes the new values back
        // into that row.
        row(rv, 0).findViewById(R.id.me_bianji).performClick();
        fillParent("爸爸", "张大伟", "13800000001");
        assertEquals("张大伟", text(row(rv, 0), R.id.jiazhangxm));
        row(rv, 1).findViewById(R.id.me_shanchu).performClick();
        assertEquals(5, count(rv));
        // Removing row 1 leaves five rows, and the parent added at n = 3 moves to index 1 of list.
        assertEquals("家长3", list.get(1).getContactsName());
    }

    @Test
    public void registrationCardNumberMustHaveTenDigitsWhenGiven() {
        ZhuceXueshengActivity z = build(ZhuceXueshengActivity.class, form("zhuce", "1", "11"));
        fill(z, "王一", "440106201501010011", 2015, 0, 1);
        // Nine digits are refused; an empty card field skips that check, so the next save stops at
        // the missing-parents check instead.
        type(z, R.id.kahao, "123456789");
        click(z, R.id.baocun);
        assertEquals("请输入十位数的卡号", toast());
        type(z, R.id.kahao, "");
        click(z, R.id.baocun);
        assertEquals("请添加家长信息", toast());
    }
}
