/*
 * Started service that posts a start event, then hands the URL from the intent to DownloadUtil
 * with the app's external downloads folder as the target. On success it posts a done event, opens
 * the package installer on a FileProvider content URI and stops itself. On failure it posts the
 * error text and stops. post delivers each event on the main thread, whichever thread the download
 * listener runs on.
 */
package com.selmetia.shool.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.selmetia.shool.app.ShoolEvent;
import com.selmetia.shool.util.DownloadUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads the new version from the "apkUrl" extra into the app's downloads and offers it for install.
 * DownLoadeEvent what: 1 started, 2 done, 0 failed with the error text in obj.
 */
public class DownloadApkService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        post(1, null);
        // Every download uses the fixed file name shool.apk in that folder.
        DownloadUtil.get().download(intent.getStringExtra("apkUrl"),
                getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath(),
                "shool.apk", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        post(2, null);
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        // The authority must match the FileProvider the app declares, and the read
                        // grant below lets the installer open the file behind the content URI.
                        install.setDataAndType(FileProvider.getUriForFile(DownloadApkService.this,
                                "com.selmetia.shool.fileprovider", file), "application/vnd.android.package-archive");
                        // NEW_TASK is needed because a Service has no activity task to start the
                        // installer in.
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(install);
                        stopSelf();
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        post(0, "下载失败: " + e.getMessage());
                        stopSelf();
                    }
                });
        // If the process is killed, the system does not restart the service to repeat the
        // download.
        return START_NOT_STICKY;
    }

    private void post(int what, Object obj) {
        ShoolEvent.DownLoadeEvent event = new ShoolEvent.DownLoadeEvent();
        event.what = what;
        event.obj = obj;
        // on the main thread, where the readers show their dialogs and messages
        if (Looper.myLooper() == Looper.getMainLooper()) {
            EventBus.getDefault().post(event);
        } else {
            // Off the main thread, a Handler on the main looper queues the post, and the event is
            // captured in the lambda.
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(event));
        }
    }
}
