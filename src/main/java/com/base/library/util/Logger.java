/*
 * Static logging helpers that write to Logcat only while enabled is true, which defaults to false.
 * The untagged methods use the shared tag field and prefix the message with the caller's location
 * from buildMessage; the tagged ones pass their own tag and message through unchanged. logAndSave
 * also appends to a file on external storage through writeLogFile.
 */
package com.base.library.util;

import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log class.
 */

public class Logger {

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("", Locale.getDefault());
    /**
     * Used by info, debug, error and warn and as the fallback text in buildMessage; the tagged
     * methods take their own tag instead.
     */
    public static String tag = "";
    /**
     * Whether logging is enabled
     */
    public static boolean enabled = false;

    public static void info(Object obj) {
        if (enabled) {
            Log.i(tag, buildMessage(String.valueOf(obj)));
        }
    }

    public static void debug(Object obj) {
        if (enabled) {
            Log.d(tag, buildMessage(String.valueOf(obj)));
        }
    }

    public static void error(Object obj) {
        if (enabled) {
            Log.e(tag, buildMessage(String.valueOf(obj)));
        }
    }

    public static void warn(Object obj) {
        if (enabled) {
            Log.w(tag, buildMessage(String.valueOf(obj)));
        }
    }

    public static void infoTagged(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void debugTagged(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    /**
     * Saving as a text file together with Logcat
     */
    public static void logAndSave(String tag, String obj) {
        if (enabled) {
            Log.i(tag, obj);
        }
        // The file write runs even when logging is disabled.
        writeLogFile("", tag + "" + timeFormat.format(new Date()) + " = " + obj + "\n");
    }


    /**
     * <p>Return the simple name of what was passed in.</p>
     * <p/>
     * <p>This strips the package name from a fully qualified class.</p>
     */
    public static String getSimpleClassName(String name) {
        // Keeps the part after the last dot and then cuts at the last '$', so a.b.Outer$Inner
        // becomes Outer and Outer$1$2 becomes Outer$1.
        int lastDotIndex = name.lastIndexOf('.');
        if (lastDotIndex != -1) {
            name = name.substring(lastDotIndex + 1);
        }

        int InnerIndex = name.lastIndexOf('$');
        if (InnerIndex != -1) {
            name = name.substring(0, InnerIndex);
        }

        return name;
    }

    /**
     * Writes a log file.
     * The Log File is stored in the Root directory on the SD card.
     *
     * @param path
     */
    public static void writeLogFile(String path, String message) {
        String state = Environment.getExternalStorageState();
        // Nothing is written unless external storage is mounted.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File sdCard = Environment.getExternalStorageDirectory();
            // The file sits in the external storage root, named by path plus the .log extension.
            File logFile = new File(sdCard, path + ".log");
            InputStream in = null;
            FileOutputStream out = null;
            try {
                if (!logFile.exists()) {
                    logFile.createNewFile();
                }

                // 새로 쓰려면 true를 지우면 된다.
                out = new FileOutputStream(logFile, true);
                in = new ByteArrayInputStream(message.getBytes());
                // Copies the message bytes, in the platform default charset, to the file in
                // 1024-byte chunks.
                int bytesRead = 0;
                byte[] buffer = new byte[1024];
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }
                out.flush();
                out.close();
                in.close();
            } catch (IOException e) {
                // I/O failures are printed and not rethrown, so callers never see them.
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Formats the message together with the caller's class, method and line number.
     */
    private static String buildMessage(String message) {
        // A fresh Throwable captures the current stack; index 0 is buildMessage and index 1 the
        // public logging method, so the search starts at 2, the caller.
        StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        final StringBuilder messageStringBuilder = new StringBuilder();

        try {
            for (int i = 2; i < stackTrace.length; i++) {
                StackTraceElement caller = stackTrace[i];
                if (!caller.getClass().equals(Logger.class)) {
                    // The location reads as class, dot, method, colon, line, for example
                    // MainActivity.onCreate:42.
                    messageStringBuilder.append(getSimpleClassName(caller.getClassName()))
                            .append('.')
                            .append(caller.getMethodName())
                            .append(':')
                            .append(caller.getLineNumber());
                    break;
                }
            }
        } catch (Exception e) {
            // If reading the frame throws, the shared tag stands in for the location.
            messageStringBuilder.append(tag);
        }

        return String.format(Locale.US, "", messageStringBuilder, message);
    }
}
