/* Stand-in for the PRDownloader library (com.mindorks.android:prdownloader, package com.downloader), which no
 * reachable registry serves: only the members this app calls, written from its callers. */
package com.downloader;

public class DownloadRequestBuilder {
    private final String url, dirPath, fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
