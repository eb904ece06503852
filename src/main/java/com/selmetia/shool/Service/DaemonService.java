/*
 * Supplies the work callbacks for a dual-process daemon base class, with the app's main process as
 * the only state it tracks. isWorkRunning reports whether that process is alive, and
 * onServiceKilled starts VideoService when it is not. startWork only logs and stopWork is empty,
 * so the real effect is restarting VideoService.
 */
package com.selmetia.shool.Service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import com.selmetia.shool.util.SystemUtils;
import com.shihoo.daemon.AbsWorkService;

/**
 * 双进程守护service
 */

public class DaemonService extends AbsWorkService {


    //是否 任务完成, 不再需要服务运行?
    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        // Returns true for every start request, whatever the intent, flags or id.
        return true;
    }

    /**
     * 任务是否正在运行?
     * 以主进程APP是否存活为准
     */
    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        return SystemUtils.isAPPALive(this,"com.selmetia.shool");
    }

    @Override
    public IBinder onBindService(Intent intent, Void alwaysNull) {
        //可以在这里进行服务注册或者状态广播
        Messenger messenger = new Messenger(new Handler());
        // The Handler has no callback or subclass, so messages sent through this binder reach the
        // default handleMessage and are dropped.
        return  messenger.getBinder();
    }

    @Override
    public void onServiceKilled(Intent rootIntent) {
        Log.d("wsh-daemon", "onServiceKilled ---"+" 保存数据到磁盘");
        //判断主进程APP是否被杀死，如果被终止，重启服务
        if (!SystemUtils.isAPPALive(this, "com.selmetia.shool")) {
            // 重启保活服务
            Intent intent = new Intent(this, com.selmetia.shool.Service.VideoService.class);
            startService(intent);
        }
    }



    @Override
    public void startWork(Intent intent, int flags, int startId) {
        Log.d("wsh-daemon", "检查磁盘中是否有上次销毁时保存的数据");
    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {

    }
}
