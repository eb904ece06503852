/*
 * Finds the current process name by matching its pid in the running app processes list.
 */
package com.selmetia.shool.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ApkHelper {

    /**
     * 当前进程的进程名, 找不到时为 null
     */
    public static String getProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Returned when the activity service or its process list is unavailable, or when no entry
        // has this pid.
        return null;
    }
}
