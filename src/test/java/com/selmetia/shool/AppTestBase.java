package com.selmetia.shool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.app.App;
import com.zhy.http.okhttp.OkHttpUtils;
import com.selmetia.shool.Service.AliveJobService;
import com.selmetia.shool.entity.ObjectResultOfVUserModel;
import com.selmetia.shool.entity.VUserModel;
import com.selmetia.shool.util.SPUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test against the school server stand-in (started fresh for each test with the data file,
 * or with the data that {@link #data()} gives).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestBase {

    protected SchoolServer server;

    /** The data the server starts with; null = the data file. */
    protected String data() {
        return null;
    }

    @Before
    public void startServer() {
        // the app is created after this, so its ring (raw/ring) gets a playable fake player
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // a new process: ButterKnife's clicks are on (a test that ended right after a click left them off)
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = data() == null ? TestServer.start() : TestServer.start(data());
    }

    @After
    public void stopServer() throws Exception {
        // replies still under way would reach the next test's main looper
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        if (App.mQueue != null) {
            App.mQueue.cancelAll(request -> true);
        }
        server.stop();
        // the next test is a new process: statics of this one go (screens stay subscribed to the bus)
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(AliveJobService.class, "mKeepAliveService", null);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds: the server's replies arrive on other threads. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the requests under way finish and their callbacks run. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Row pos of a RecyclerView, bound as the list binds it (its clicks go to the adapter's listeners). */
    protected static View row(RecyclerView rv, int pos) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The activity that a started, which must be a c. */
    protected static Intent next(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Leaves the stored state that a successful login leaves: token, member, first child, account. */
    protected VUserModel login(String account, String password) throws Exception {
        String token = JSON.parseObject(fetch("http://api.school.example:7080/OAuth/Token", null,
                "grant_type=password&username=" + account + "&password=" + password)).getString("access_token");
        Context c = context();
        SPUtils.setString(c, "access_token", token);
        String body = fetch("http://api.school.example:7080/api/User/Userinfo", token, null);
        VUserModel user = JSON.parseObject(body, ObjectResultOfVUserModel.class).getData();
        SPUtils.setMemberInfo(c, user);
        SPUtils.setDangInfo(c, user.getStudents().get(0));
        SPUtils.setBoolen(c, "islogin", true);
        SPUtils.setString(c, "number", App.number = account);
        App.isLogin = true;
        SPUtils.setCurrentPwd("pwd", password);
        SPUtils.setZhanghaoString("userName", account);
        return user;
    }

    /** The body of a GET (form null) or a form POST to the server stand-in. */
    private static String fetch(String url, String token, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) {
            http.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (form != null) {
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes("UTF-8"));
        }
        try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    /** The data file's parent. */
    protected VUserModel login() throws Exception {
        return login("13800000001", "abc12345");
    }
}
