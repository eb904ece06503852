/*
 * Checks on each scheduled job run whether the app's main process is still alive, and restarts
 * VideoService if it is not. onStartJob stores this instance in a static field and posts the job
 * parameters to a main-thread handler. The handler does the check through SystemUtils, starts
 * VideoService and shows a toast when the process is gone, then calls jobFinished without
 * rescheduling. Returning true from onStartJob keeps the job counted as running until that call,
 * and onDestroy clears the static field that isJobServiceAlive reads.
 */
package com.selmetia.shool.Service;

import android.annotation.TargetApi;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.selmetia.shool.util.SystemUtils;

/**
 * JobService配合JobSchedule实现API 21以上进程保活
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AliveJobService extends JobService {
    private static final int MESSAGE_ID_TASK = 0x01;
    private static final String TAG = "KeepAliveService";

    /**
     * Static and volatile so isJobServiceAlive can be read from any thread without an instance;
     * non-null from onStartJob until onDestroy.
     */
    private static volatile Service mKeepAliveService = null;

    /**
     * Built in a field initializer, which runs on the thread that creates the service, so the
     * check runs on that thread's looper.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //判断主进程APP是否被杀死，如果被终止，重启服务
            if (!SystemUtils.isAPPALive(AliveJobService.this.getApplicationContext(), "com.selmetia.shool")) {
                // 重启保活服务

                Intent intent = new Intent(getApplicationContext(), com.selmetia.shool.Service.VideoService.class);
                startService(intent);
                Toast.makeText(getApplicationContext(), "APP被杀死，重启...", Toast.LENGTH_SHORT).show();
            }
            // msg.obj is the JobParameters attached in onStartJob; passing false means this run is
            // complete and the scheduler does not retry it.
            jobFinished((JobParameters) msg.obj, false);
            return true;
        }
    });

    public static boolean isJobServiceAlive() {
        return (mKeepAliveService != null);
    }

    /**
     * 任务开始时，会回调此方法，执行业务逻辑
     *
     * @return 如果返回false, 一个很清楚的信号,JobScheduler假设没有使用线程,在onStartJob(JobParameters params)时什么工作也没有做, 不需要调用jobFinished(JobParameters params, boolean needsReschedule),
     * 如果返回true,系统假定这个工作正在执行，直到你的应用调用jobFinished的时候.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "KeepAliveService----->JobService服务被启动...");
        // Set on every start and cleared in onDestroy, so isJobServiceAlive is true while this
        // service lives.
        mKeepAliveService = this;
        // The parameters travel as msg.obj so the callback can hand them back to jobFinished.
        Message message = Message.obtain(mHandler, MESSAGE_ID_TASK, params);
        mHandler.sendMessage(message);
        return true;
    }

    /**
     * 任务停止时，会回调此方法
     *
     * @return false 不需要重新调度该任务
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        // Drops a check that has not run yet, so jobFinished is not called for a job the system
        // has already stopped.
        mHandler.removeMessages(MESSAGE_ID_TASK);
        Log.d(TAG, "KeepAliveService----->JobService服务被关闭");
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mKeepAliveService = null;
    }
}
