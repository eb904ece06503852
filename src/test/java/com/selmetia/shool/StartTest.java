/*
 * Tests of the launch path and the about screen. The welcome screen forwards to the login screen
 * when no member is stored. Once a member has logged in, it forwards to the main screen instead.
 * The about screen's version text must show the app's version.
 */
package com.selmetia.shool;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.selmetia.shool.activity.ActivityLogin;
import com.selmetia.shool.newactivity.AboutsActivity;
import com.selmetia.shool.newactivity.NewMainActivity;
import com.selmetia.shool.newactivity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    private Intent startedAfterWelcome() {
        // The permissions are granted beforehand, and then two seconds of main-looper time pass,
        // so the welcome screen's delayed start has run before its next started intent is read.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(welcome.get()).getNextStartedActivity();
    }

    @Test
    public void freshInstallOpensLoginAndStoredMemberOpensMainScreen() throws Exception {
        assertEquals(ActivityLogin.class.getName(), startedAfterWelcome().getComponent().getClassName());

        login();
        Intent next = startedAfterWelcome();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen learns from this extra that it was opened by the welcome screen.
        assertEquals("ActivityWelcome", next.getStringExtra("mainTag"));
    }

    @Test
    public void aboutShowsTheVersionFromTheManifest() {
        AboutsActivity about = Robolectric.buildActivity(AboutsActivity.class).setup().get();
        assertEquals("当前版本1.0.0", ((TextView) about.findViewById(R.id.ver)).getText().toString());
    }
}
