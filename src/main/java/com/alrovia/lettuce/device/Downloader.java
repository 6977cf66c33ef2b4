/*
 * Each Downloader does both halves of a download. As a Runnable it does the blocking network and
 * file work on whatever thread runs it. As a Handler on the main looper it receives the PROGRESS,
 * COMPLETE and ERROR messages that run posts to itself, and handleMessage turns each one into a
 * listener call. So the listener is only ever called on the main thread, while run itself never
 * touches the listener.
 */
package com.alrovia.lettuce.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Downloads url to savePath with an HTTP GET when run (on a worker thread), and hands progress,
 * completion or failure to the listener on the main thread.
 */
public class Downloader extends Handler implements Runnable {
    private static final int PROGRESS = 0;
    private static final int COMPLETE = 1;
    private static final int ERROR = 2;

    private String url;
    private String savePath;
    private DownloadListener listener;

    public Downloader(String url, String savePath, DownloadListener listener) {
        // The main looper is used, so handleMessage runs on the main thread whichever thread calls
        // run.
        super(Looper.getMainLooper());
        this.url = url;
        this.savePath = savePath;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            int status = conn.getResponseCode();
            // For any status but 200 the status goes out in arg1, and no file is created.
            if (status != HttpURLConnection.HTTP_OK) {
                obtainMessage(ERROR, status, 0).sendToTarget();
                return;
            }
            // This is -1 when the server sends no length, and pos then stays 0 because of the
            // check below.
            long total = conn.getContentLength();
            // The size is in megabytes with two decimals; for example, 3145728 bytes gives
            // "3.00M".
            String size = String.format(Locale.getDefault(), "%.2fM", total / 1048576f);
            File file = new File(savePath);
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            long done = 0;
            // Starting at -1 makes the first chunk always post a message, even at 0 percent.
            int last = -1;
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                // One message per percent, e.g. 5 MB of 10 MB gives 50.
                int pos = total > 0 ? (int) (done * 100 / total) : 0;
                if (pos != last) {
                    last = pos;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("size", size);
                    bundle.putInt("pos", pos);
                    obtainMessage(PROGRESS, bundle).sendToTarget();
                }
            }
            out.close();
            in.close();
            obtainMessage(COMPLETE, file).sendToTarget();
        } catch (IOException e) {
            // Failures to connect, read or write all report -1, so the listener can tell them
            // apart from HTTP statuses.
            obtainMessage(ERROR, -1, 0).sendToTarget();
        } finally {
            // conn is still null when the URL or openConnection threw.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case PROGRESS:
                listener.onProgress((Bundle) msg.obj);
                break;
            case COMPLETE:
                // The url comes from the field, since the COMPLETE message carries only the file.
                listener.onComplete((File) msg.obj, url);
                break;
            case ERROR:
                listener.onError(msg.arg1, url);
                break;
        }
    }
}
