/*
 * Cache directory paths under an app folder on external storage; the trailing slashes let file
 * names be appended directly.
 */
package com.selmetia.shool.constant;

import android.os.Environment;

public interface FileContant {
    String ROOT = Environment.getExternalStorageDirectory() + "/shool";

    String CACHE_PHOTO = ROOT + "/cache/photo/";
    String CACHE = ROOT + "/cache/";


}
