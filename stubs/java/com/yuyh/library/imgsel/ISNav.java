// Stand-in for ImageSelector (yuyh, not served here): only the members this app calls.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * Opens the image picker for a result. The result intent carries the picked files' paths as the
 * string list extra "result".
 */
public class ISNav {
    private static ISNav instance;

    public static synchronized ISNav getInstance() {
        if (instance == null) {
            instance = new ISNav();
        }
        return instance;
    }

    /** The system's picker shows its own thumbnails, so the loader is not needed. */
    public void init(ImageLoader loader) {
    }

    /** Asks the system's image picker (more than one image when the config allows it). */
    public void toListActivity(Activity source, ISListConfig config, int reqCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiSelect && config.maxNum != 1)
                .putExtra(Intent.EXTRA_TITLE, config.title);
        source.startActivityForResult(intent, reqCode);
    }
}
