// Stand-in for the fanneng file reader (a TBS document viewer, not served here): only the members
// this app calls.
package com.fanneng.android.web.file;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Shows a text file's content; for other documents it shows the file's name. */
public class FileReaderView extends FrameLayout {
    public FileReaderView(Context context) {
        super(context);
    }

    public void show(String path) {
        stop();
        File file = new File(path);
        TextView text = new TextView(getContext());
        if (file.getName().toLowerCase().endsWith(".txt")) {
            try {
                text.setText(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                text.setText(file.getName());
            }
        } else {
            text.setText(file.getName());
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(text);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void stop() {
        removeAllViews();
    }
}
