/*
 * On any broadcast it receives, logs whether VideoService is already running and then starts it
 * either way.
 */
package com.selmetia.shool.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selmetia.shool.Service.VideoService;
import com.selmetia.shool.util.ServiceUtils;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ServiceUtils.isServiceRunning(context,"com.selmetia.shool.Service.VideoService")) {
            Log.d("BootReceiver","VideoService is running!!");
        }else {
            Log.d("BootReceiver","VideoService is stopped!!");
        }
        // startService on a running service creates no second instance; it delivers another start
        // request to the existing one.
        Intent serviceIntent = new Intent(context,VideoService.class);
        context.startService(serviceIntent);
    }
}
