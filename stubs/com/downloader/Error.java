/* Stand-in for the PRDownloader library (com.mindorks.android:prdownloader, package com.downloader), which no
 * reachable registry serves: only the members this app calls, written from its callers. */
package com.downloader;

/** Why a download failed: the server refused it (with its HTTP code) or the connection broke. */
public class Error {
    private final boolean isServerError;
    private final boolean isConnectionError;
    private final int responseCode;
    private final String message;

    Error(boolean isServerError, int responseCode, String message) {
        this.isServerError = isServerError;
        this.isConnectionError = !isServerError;
        this.responseCode = responseCode;
        this.message = message;
    }
}
