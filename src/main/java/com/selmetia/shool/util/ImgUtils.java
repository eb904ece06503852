/*
 * Writes a bitmap as a JPEG into the public Pictures/shool folder and asks the media scanner to
 * index it.
 */
package com.selmetia.shool.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {

    /**
     * 存为 Pictures/shool/时间.jpg 并通知图库
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shool");
        // Naming by current milliseconds gives each save a new name unless two land in the same
        // millisecond.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality 100 is the highest JPEG setting.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure no scan broadcast is sent and false is returned.
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
