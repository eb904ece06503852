/*
 * Splash screen: after a two-second delay it opens the main screen if member info is stored,
 * otherwise the login screen, and in both cases finishes itself.
 */
package com.selmetia.shool.activity;

import android.content.Intent;
import android.os.Handler;

import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.newactivity.NewMainActivity;
import com.selmetia.shool.util.SPUtils;

public class ActivityWelcome extends NewBaseActivity {
    /**
     * Delay in milliseconds for postDelayed.
     */
    private static final int WAIT_TIME = 2000;


    @Override
    public void init() {

        // A Handler built without an argument posts to the looper of the thread calling init, so
        // the delayed run happens on that same thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                openNextActivty();
            }
        }, WAIT_TIME);
    }
    private void openNextActivty() {
        // Member info is what a successful login saves; when it is null the user goes to login.
        // The "mainTag" extra matches the one the login screen sends.
        if (SPUtils.getMemberInfo() != null) {
            Intent intent   = new Intent(this, NewMainActivity.class);
            intent.putExtra("mainTag","ActivityWelcome");
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this, ActivityLogin.class));
            finish();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_welcome;
    }
}
