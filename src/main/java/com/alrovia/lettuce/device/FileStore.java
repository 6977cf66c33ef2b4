package com.alrovia.lettuce.device;

import android.util.Log;

import com.base.library.application.BaseApplication;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's files under "Lettuce" in its own cache directory (on external storage when it can be
 * written): downloaded apks in "Lettuce/download", small text files by name.
 */
public class FileStore {

    private static File getDir(String name) {
        return StorageUtils.getOwnCacheDirectory(BaseApplication.getInstance(), name);
    }

    /**
     * Ends with a separator, so callers append the file name.
     */
    public static String getDownloadDir() {
        return getDir("Lettuce" + File.separatorChar + "download").getAbsolutePath() + File.separatorChar;
    }

    /**
     * The text of the named file; "" when it cannot be read.
     */
    public static String readCacheText(String name) {
        try {
            InputStream in = new FileInputStream(new File(getDir("Lettuce"), name));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Replaces the named file's content with text.
     */
    public static void writeText(String text, String name) {
        try {
            OutputStream out = new FileOutputStream(new File(getDir("Lettuce"), name));
            out.write(text.getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            Log.e("FileStore", "write failed: " + e.getMessage());
        }
    }
}
