/*
 * Robolectric tests of the login screen and NewMainActivity. A login through the form must store
 * the member, the school record and the remembered phone, set the push alias and post
 * loginSuccess; wrong or too short passwords must be answered with a toast; and the main screen's
 * tabs and mainTag extras must pick the expected fragment. The login helper types both fields,
 * taps the button and waits for a toast, then returns whatever activity was started, so each test
 * checks both the message and where the screen went.
 */
package com.selmetia.shool;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selmetia.shool.Service.VideoService;
import com.selmetia.shool.activity.ActivityLogin;
import com.selmetia.shool.fragment.GrowFragment;
import com.selmetia.shool.fragment.InteractionFragment;
import com.selmetia.shool.fragment.LeaveMessageFragment;
import com.selmetia.shool.fragment.MainFragment;
import com.selmetia.shool.fragment.MeFragment;
import com.selmetia.shool.fragment.XiaoZhangFragment;
import com.selmetia.shool.newactivity.NewMainActivity;
import com.selmetia.shool.newactivity.ResetPassActivity;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.util.SharedPreferencesUtils;
import com.selmetia.shool.weight.TabFragmentHost;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginAndMainTest extends AppTestBase {

    /**
     * Collects every String posted on the default EventBus while registered; the first test
     * registers it only around its login.
     */
    public static class Events {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            posted.add(event);
        }
    }

    private ActivityLogin loginScreen() {
        // Each call builds and sets up a new login screen, so it shows whatever earlier logins
        // saved.
        return Robolectric.buildActivity(ActivityLogin.class).setup().get();
    }

    /** Types the account and password, taps 登录 and waits for the screen's reaction. */
    private Intent login(ActivityLogin a, String phone, String password) {
        ((EditText) a.findViewById(R.id.phone)).setText(phone);
        ((EditText) a.findViewById(R.id.password)).setText(password);
        // Clearing toasts first makes the wait below react only to this tap's answer.
        ShadowToast.reset();
        a.findViewById(R.id.login).performClick();
        waitUntil("the login's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // Returns the screen's next started activity, or null when the login opened none.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void loginStoresTheUserAndOpensTheMainScreen() {
        // Clearing the alias and stopping push leave JPush as after logging out, so the checks
        // below show that login restores both.
        JPushInterface.setAlias(context(), 0, null);
        JPushInterface.stopPush(context()); // as 退出 leaves it
        Events events = new Events();
        EventBus.getDefault().register(events);
        ActivityLogin a = loginScreen();
        EditText password = a.findViewById(R.id.password);
        CheckBox eye = a.findViewById(R.id.cb_eye);
        // Checking cb_eye shows the password as plain text and unchecking hides it again;
        // radio_jizhu starts checked.
        eye.setChecked(true);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        eye.setChecked(false);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(((CheckBox) a.findViewById(R.id.radio_jizhu)).isChecked());

        Intent main = login(a, "13800000001", "abc12345");
        EventBus.getDefault().unregister(events);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("ActivityWelcome", main.getStringExtra("mainTag"));
        assertTrue(a.isFinishing());
        // A successful login stores the member with two students and the DangInfo record (id 2001,
        // school 阳光实验小学), sets islogin, uses the phone as push alias and posts loginSuccess.
        assertEquals("张伟", SPUtils.getMemberInfo().getU_name());
        assertEquals(2, SPUtils.getMemberInfo().getStudents().size());
        assertEquals("2001", SPUtils.getDangInfo().getId());
        assertEquals("阳光实验小学", SPUtils.getDangInfo().getSchoolname());
        assertEquals(true, SharedPreferencesUtils.getParam(context(), "islogin", false));
        assertEquals("13800000001", JPushInterface.getAlias());
        assertFalse(JPushInterface.isPushStopped(context()));
        assertTrue(events.posted.contains("loginSuccess"));

        // A new screen comes filled with the remembered phone; logging in with radio_jizhu
        // unchecked leaves the next screen's phone empty.
        ActivityLogin again = loginScreen();
        assertEquals("13800000001", text(again, R.id.phone));
        ((CheckBox) again.findViewById(R.id.radio_jizhu)).setChecked(false);
        login(again, "13800000001", "abc12345");
        assertEquals("", text(loginScreen(), R.id.phone));
    }

    @Test
    public void loginErrors() {
        ActivityLogin a = loginScreen();
        // Empty fields are refused at once, so no wait is needed before reading this toast.
        a.findViewById(R.id.login).performClick();
        assertEquals("手机号或密码为空!", ShadowToast.getTextOfLatestToast());

        // A wrong password opens nothing and stores no member.
        assertNull(login(a, "13800000001", "wrong1234"));
        assertEquals("用户名密码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(SPUtils.getMemberInfo());

        // A six-digit password is not refused as wrong; the screen toasts the 8-16
        // letters-and-digits rule and opens ResetPassActivity.
        server.row("users", "u_account", "13800000001").put("password", "123456");
        Intent next = login(a, "13800000001", "123456");
        assertEquals("需要将密码修改为8-16位字母数字的组合", ShadowToast.getTextOfLatestToast());
        assertEquals(ResetPassActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainScreenTabs() throws Exception {
        login();
        ActivityController<NewMainActivity> c = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(context(), NewMainActivity.class).putExtra("mainTag", "ActivityWelcome")).setup();
        NewMainActivity main = c.get();
        // The tab host starts on tab 0 with MainFragment, and starting the screen also starts
        // VideoService and schedules one job.
        TabFragmentHost tabs = main.findViewById(android.R.id.tabhost);
        settle();
        assertEquals(0, tabs.getCurrentTab());
        assertTrue(shown(main) instanceof MainFragment);
        List<String> services = new ArrayList<>();
        for (Intent i; (i = shadowOf(main).getNextStartedService()) != null; ) {
            services.add(i.getComponent().getClassName());
        }
        assertTrue(services.contains(VideoService.class.getName()));
        assertEquals(1, ((JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().size());

        Class<?>[] fragments = {MainFragment.class, GrowFragment.class, InteractionFragment.class,
                LeaveMessageFragment.class, XiaoZhangFragment.class, MeFragment.class};
        // Going from the last tab down makes every setCurrentTab move to another tab, first from
        // tab 0 to tab 5, and the loop ends back on tab 0.
        for (int i = fragments.length - 1; i >= 0; i--) {
            tabs.setCurrentTab(i);
            settle();
            assertEquals(fragments[i], shown(main).getClass());
        }
        // A new intent's mainTag picks the tab: receiverGrow shows GrowFragment, receiver
        // InteractionFragment and NewAudio LeaveMessageFragment, so tags[i] maps to fragments[i +
        // 1].
        String[] tags = {"receiverGrow", "receiver", "NewAudio"};
        for (int i = 0; i < tags.length; i++) {
            c.newIntent(new Intent(context(), NewMainActivity.class).putExtra("mainTag", tags[i]));
            settle();
            assertEquals(fragments[i + 1], shown(main).getClass());
        }
    }

    private static Fragment shown(NewMainActivity main) {
        // Returns the first visible fragment the support manager holds, or null when none is
        // visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
