// Stand-in for the unserved com.lzy OkServer library: downloads one URL into folder/fileName over
// OkHttp 3 on a worker thread and reports start, progress, finish or error on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;

public class DownloadTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final Progress progress = new Progress();
    private final Request request;
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private int priority;
    private Thread worker;

    public DownloadTask(String tag, Request request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
    }

    public DownloadTask priority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /** Tasks live only in memory here, so there is nothing to store. */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) listeners.add(listener);
        return this;
    }

    public void unRegister(DownloadListener listener) {
        listeners.remove(listener);
    }

    /** Starts the download from the first byte, unless one is running already. */
    public synchronized void restart() {
        if (worker != null && worker.isAlive()) return;
        progress.fraction = 0;
        progress.currentSize = 0;
        progress.totalSize = -1;
        progress.exception = null;
        worker = new Thread(this::download, "OkDownload-" + progress.tag);
        // Priority only sets the worker thread's priority, whereas in OkServer it orders the tasks
        // waiting in the download queue.
        worker.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Thread.NORM_PRIORITY + priority)));
        worker.start();
    }

    private void download() {
        post(0);
        // The file name must already be set, whereas OkServer's task takes it from the response or
        // the URL when none was given.
        File file = new File(progress.folder, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            file.getParentFile().mkdirs();
            progress.totalSize = response.body().contentLength();
            byte[] buffer = new byte[8192];
            long lastPost = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1f / progress.totalSize;
                    long now = System.currentTimeMillis();
                    if (now - lastPost >= 300) {
                        lastPost = now;
                        post(1);
                    }
                }
            }
            progress.fraction = 1;
            post(1);
            post(3);
        } catch (Exception e) {
            progress.exception = e;
            post(2);
        }
    }

    /**
     * No call here reaches onRemove, which OkServer's task calls when a task is removed.
     */
    private void post(final int what) {
        final File file = progress.filePath == null ? null : new File(progress.filePath);
        MAIN.post(() -> {
            for (DownloadListener l : listeners) {
                if (what == 0) l.onStart(progress);
                else if (what == 1) l.onProgress(progress);
                else if (what == 2) l.onError(progress);
                else l.onFinish(file, progress);
            }
        });
    }
}
