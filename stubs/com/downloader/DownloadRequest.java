/* Stand-in for the PRDownloader library (com.mindorks.android:prdownloader, package com.downloader), which no
 * reachable registry serves: only the members this app calls, written from its callers. */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One download: written to "<file>.temp" beside the target and renamed to the target when whole.
 */
public class DownloadRequest {
    private final String url;
    private final File file, tempFile;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private int downloadId;
    volatile Status status = Status.QUEUED;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
        this.tempFile = new File(dirPath, fileName + ".temp");
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        downloadId = PRDownloader.enqueue(this);
        return downloadId;
    }

    /** Runs on the executor: (re)starts from the bytes already in the temp file. */
    void run() {
        synchronized (this) {
            if (status != Status.QUEUED) {
                return;
            }
            status = Status.RUNNING;
        }
        long done = tempFile.length();
        Request.Builder builder = new Request.Builder().url(url);
        if (done > 0) {
            builder.header("Range", "bytes=" + done + "-");
        }
        post(() -> {
            if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
        });
        try (Response response = PRDownloader.client.newCall(builder.build()).execute()) {
            if (response.code() == 416 && done > 0) {
                // paused just after the last byte: the temp file is already whole
                complete();
                return;
            }
            if (!response.isSuccessful()) {
                // Every failure here reports a bare Error with no detail, whereas PRDownloader's
                // own Error records whether the server or the connection failed.
                fail(new Error());
                return;
            }
            boolean append = response.code() == 206;
            if (!append) {
                done = 0;
            }
            long length = response.body().contentLength();
            long total = length < 0 ? -1 : done + length;
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(tempFile, append)) {
                byte[] buffer = new byte[4096];
                int read;
                while (status == Status.RUNNING && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    Progress progress = new Progress(done, total);
                    post(() -> {
                        if (onProgressListener != null) onProgressListener.onProgress(progress);
                    });
                }
            }
        } catch (IOException e) {
            if (status == Status.RUNNING) {
                fail(new Error());
                return;
            }
        }
        finishRun();
    }

    private void finishRun() {
        if (status == Status.PAUSED) {
            post(() -> {
                if (onPauseListener != null) onPauseListener.onPause();
            });
        } else if (status == Status.CANCELLED) {
            cancelled();
        } else if (status == Status.RUNNING) {
            complete();
        }
    }

    private void complete() {
        file.delete();
        if (!tempFile.renameTo(file)) {
            fail(new Error());
            return;
        }
        status = Status.COMPLETED;
        PRDownloader.requests.remove(downloadId);
        post(() -> onDownloadListener.onDownloadComplete());
    }

    /** A running download stops at its next chunk and then drops its partial file; an idle one at once. */
    void cancel() {
        boolean idle;
        synchronized (this) {
            idle = status != Status.RUNNING;
            status = Status.CANCELLED;
        }
        if (idle) {
            cancelled();
        }
    }

    private void cancelled() {
        tempFile.delete();
        post(() -> {
            if (onCancelListener != null) onCancelListener.onCancel();
        });
    }

    private void fail(Error error) {
        status = Status.FAILED;
        PRDownloader.requests.remove(downloadId);
        post(() -> onDownloadListener.onError(error));
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
