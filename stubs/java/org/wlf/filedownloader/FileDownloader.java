// Stand-in for FileDownloader (wlf, not served here): only the members this app calls.
package org.wlf.filedownloader;

import java.io.File;

/** Makes the configuration's download dir. */
public class FileDownloader {
    public static synchronized void init(FileDownloadConfiguration config) {
        new File(config.downloadDir).mkdirs();
    }
}
