/* Stand-in for the PRDownloader library (com.mindorks.android:prdownloader, package com.downloader), which no
 * reachable registry serves: only the members this app calls, written from its callers. */
package com.downloader;

/** A failed download: the server refused it or the connection broke. */
public class Error {
}
