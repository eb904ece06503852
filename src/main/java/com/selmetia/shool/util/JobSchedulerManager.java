/*
 * Schedules a periodic JobScheduler job that runs AliveJobService, unless
 * AliveJobService.isJobServiceAlive() reports true.
 */
package com.selmetia.shool.util;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.selmetia.shool.Service.AliveJobService;

/**
 * 用 JobScheduler 周期性地启动 AliveJobService (保活)
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerManager {
    /**
     * A fixed id means each schedule call replaces the previously scheduled job rather than adding
     * another.
     */
    private static final int JOB_ID = 1;
    /**
     * 15 minutes, 900000 ms.
     */
    private static final long INTERVAL = 15 * 60 * 1000L;
    private Context context;
    private JobScheduler jobScheduler;

    private JobSchedulerManager(Context context) {
        // Keeps the application context so no activity is held by the scheduler.
        this.context = context.getApplicationContext();
        jobScheduler = (JobScheduler) this.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public static JobSchedulerManager getJobSchedulerInstance(Context context) {
        return new JobSchedulerManager(context);
    }

    public void startJobScheduler() {
        if (AliveJobService.isJobServiceAlive()) {
            return;
        }
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, AliveJobService.class))
                .setPeriodic(INTERVAL)
                .build();
        jobScheduler.schedule(job);
    }
}
