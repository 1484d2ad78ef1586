/* Stand-in for the PRDownloader library (com.mindorks.android:prdownloader, package com.downloader), which no
 * reachable registry serves: only the members this app calls, written from its callers. */
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
