// Stand-in for the shihoo daemon library (not served here): only the members this app calls.
package com.shihoo.daemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A sticky service that runs its work through the hooks: on each start it stops when
 * shouldStopService says so, else starts the work unless it is running; when it ends or its task
 * is removed it reports onServiceKilled.
 */
public abstract class AbsWorkService extends Service {
    public abstract Boolean shouldStopService(Intent intent, int flags, int startId);

    public abstract Boolean isWorkRunning(Intent intent, int flags, int startId);

    public abstract IBinder onBindService(Intent intent, Void alwaysNull);

    public abstract void onServiceKilled(Intent rootIntent);

    public abstract void startWork(Intent intent, int flags, int startId);

    public abstract void stopWork(Intent intent, int flags, int startId);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Boolean shouldStop = shouldStopService(intent, flags, startId);
        if (shouldStop != null && shouldStop) {
            stopWork(intent, flags, startId);
            stopSelf();
        } else {
            Boolean running = isWorkRunning(intent, flags, startId);
            if (running == null || !running) {
                startWork(intent, flags, startId);
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return onBindService(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        onServiceKilled(rootIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onServiceKilled(null);
    }
}
