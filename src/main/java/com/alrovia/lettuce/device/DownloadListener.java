package com.alrovia.lettuce.device;

import android.os.Bundle;

import java.io.File;

/**
 * Events of one Downloader, on the main thread; url is the download's key.
 */
public interface DownloadListener {

    /**
     * statusCode is the HTTP status, or -1 when the connection or the file failed.
     */
    void onError(int statusCode, String url);

    /**
     * bundle: "url", "size" (the file's size as text) and "pos" (percent done, an int).
     */
    void onProgress(Bundle bundle);

    void onComplete(File file, String url);
}
