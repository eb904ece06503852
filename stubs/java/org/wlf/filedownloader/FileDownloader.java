// Stand-in for FileDownloader (wlf, not served here): only the members this app calls.
package org.wlf.filedownloader;

import java.io.File;

/** Keeps the download configuration and makes its download dir. */
public class FileDownloader {
    private static FileDownloadConfiguration configuration;

    public static synchronized void init(FileDownloadConfiguration config) {
        configuration = config;
        new File(config.downloadDir).mkdirs();
    }
}
