/*
 * One handler tracks one request at a time: requestPermission stores the request code and
 * listener, and each result is matched against them, so a second call replaces the first.
 */
package com.nornerix.microbanking.utility;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions not yet granted. The Activity passes its onRequestPermissionsResult
 * on to onRequestPermissionsResult here, which tells the listener.
 */
public class RequestPermissionHandler {

    private int requestCode;
    private RequestPermissionListener listener;

    public void requestPermission(Activity activity, String[] permissions, int requestCode,
                                  RequestPermissionListener listener) {
        this.requestCode = requestCode;
        this.listener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // When everything is already granted, the listener hears onSuccess at once and no
            // system dialog or result follows.
            listener.onSuccess();
        } else {
            // The request code goes with the request so that the Activity's callback can be
            // matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or results arriving before any request, are ignored.
        if (requestCode != this.requestCode || listener == null) {
            return;
        }
        // One denied permission is enough to report onFailed, and it is reported once.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onFailed();
                return;
            }
        }
        // An empty result array, as when the request was interrupted, counts as failure.
        if (grantResults.length > 0) {
            listener.onSuccess();
        } else {
            listener.onFailed();
        }
    }

    public interface RequestPermissionListener {
        void onSuccess();

        void onFailed();
    }
}
