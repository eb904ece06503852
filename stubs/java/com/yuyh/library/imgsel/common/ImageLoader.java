// Stand-in for ImageSelector (yuyh, not served here): only the members this app calls.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/** Shows a picked image's thumbnail; the app hands its own loader to ISNav.init. */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
