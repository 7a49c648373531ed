/*
 * Writes messages to Logcat as boxed blocks that also show the calling code location and the
 * current thread name. Every level has an untagged form using the tag "Bigger" and a tagged form
 * using "Bigger_" plus the given tag. Each method first checks isDebug and the showLog flag. It
 * then asks getTargetStackTraceElement for the first stack frame outside this class, which is the
 * caller. Because isDebug returns false, nothing is written until setShowLog(true) is called.
 */
package com.drareza.app.utils;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "Bigger";
    /**
     * Off by default. It is static, so one setting applies to every caller in the process.
     */
    private static boolean showLog = false;

    /**
     * This is the only switch that turns output on, since isDebug is fixed to false.
     */
    public static void setShowLog(boolean isShow) {

        showLog = isShow;
    }

    /**
     * Errors go through Log.e as seven lines: separators around the message, the caller's frame
     * and the thread name. The frame's toString holds class, method, file and line, so each entry
     * points back to the line that logged it.
     */
    public static void e(String msg) {

        // Returns before the stack walk, so a muted call never captures a stack trace.
        if (!isDebug() && !showLog) return;
        StackTraceElement target = getTargetStackTraceElement();
        Log.e(TAG, "---------------------------------------------------------------");
        Log.e(TAG, "|  " + msg);
        Log.e(TAG, "---------------------------------------------------------------");
        Log.e(TAG, "|  " + target.toString());
        Log.e(TAG, "---------------------------------------------------------------");
        Log.e(TAG, "|  Thread: " + Thread.currentThread().getName());
        Log.e(TAG, "---------------------------------------------------------------");
    }

    /**
     * For example, tag "Net" logs under "Bigger_Net", so one area of the app can be filtered in
     * Logcat.
     */
    public static void e(String tag, String msg) {

        if (!isDebug() && !showLog) return;
        StackTraceElement target = getTargetStackTraceElement();
        Log.e(TAG + "_" + tag, "---------------------------------------------------------------");
        Log.e(TAG + "_" + tag, "|  " + msg);
        Log.e(TAG + "_" + tag, "---------------------------------------------------------------");
        Log.e(TAG + "_" + tag, "|  " + target.toString());
        Log.e(TAG + "_" + tag, "---------------------------------------------------------------");
        Log.e(TAG + "_" + tag, "|  Thread: " + Thread.currentThread().getName());
        Log.e(TAG + "_" + tag, "---------------------------------------------------------------");
    }

    /**
     * Same seven-line block at debug level through Log.d.
     */
    public static void d(String msg) {

        if (!isDebug() && !showLog) return;
        StackTraceElement target = getTargetStackTraceElement();
        Log.d(TAG, "---------------------------------------------------------------");
        Log.d(TAG, "|  " + msg);
        Log.d(TAG, "---------------------------------------------------------------");
        Log.d(TAG, "|  " + target.toString());
        Log.d(TAG, "---------------------------------------------------------------");
        Log.d(TAG, "|  Thread: " + Thread.currentThread().getName());
        Log.d(TAG, "---------------------------------------------------------------");
    }

    /**
     * Tagged debug form, logging under "Bigger_" plus the tag.
     */
    public static void d(String tag, String msg) {

        if (!isDebug() && !showLog) return;
        StackTraceElement target = getTargetStackTraceElement();
        Log.d(TAG + "_" + tag, "---------------------------------------------------------------");
        Log.d(TAG + "_" + tag, "|  " + msg);
        Log.d(TAG + "_" + tag, "---------------------------------------------------------------");
        Log.d(TAG + "_" + tag, "|  " + target.toString());
        Log.d(TAG + "_" + tag, "---------------------------------------------------------------");
        Log.d(TAG + "_" + tag, "|  Thread: " + Thread.currentThread().getName());
        Log.d(TAG + "_" + tag, "---------------------------------------------------------------");
    }

    /**
     * Same block at warning level through Log.w.
     */
    public static void w(String msg) {

        if (!isDebug() && !showLog) return;
        StackTraceElement target = getTargetStackTraceElement();
        Log.w(TAG, "---------------------------------------------------------------");
        Log.w(TAG, "|  " + msg);
        Log.w(TAG, "---------------------------------------------------------------");
        Log.w(TAG, "|  " + target.toString());
        Log.w(TAG, "----------------------------------------------------------------");
        Log.w(TAG, "|  Thread: " + Thread.currentThread().getName());
        Log.w(TAG, "---------------------------------------------------------------");
    }

    public static void w(String tag, String msg) {

        if (!isDebug() && !showLog) return;
        StackTraceElement target = getTargetStackTraceElement();
        Log.w(TAG + "_" + tag, "---------------------------------------------------------------");
        Log.w(TAG + "_" + tag, "|  " + msg);
        Log.w(TAG + "_" + tag, "---------------------------------------------------------------");
        Log.w(TAG + "_" + tag, "|  " + target.toString());
        Log.w(TAG + "_" + tag, "---------------------------------------------------------------");
        Log.w(TAG + "_" + tag, "|  Thread: " + Thread.currentThread().getName());
        Log.w(TAG + "_" + tag, "---------------------------------------------------------------");
    }


    /**
     * Same block at verbose level through Log.v.
     */
    public static void v(String msg) {

        if (!isDebug() && !showLog) return;
        StackTraceElement target = getTargetStackTraceElement();
        Log.v(TAG, "--------------------------------------------------------------");
        Log.v(TAG, "|  " + msg);
        Log.v(TAG, "---------------------------------------------------------------");
        Log.v(TAG, "|  " + target.toString());
        Log.v(TAG, "---------------------------------------------------------------");
        Log.v(TAG, "|  Thread: " + Thread.currentThread().getName());
        Log.v(TAG, "---------------------------------------------------------------");
    }

    public static void v(String tag, String msg) {

        if (!isDebug() && !showLog) return;
        StackTraceElement target = getTargetStackTraceElement();
        Log.v(TAG + "_" + tag, "--------------------------------------------------------------");
        Log.v(TAG + "_" + tag, "|  " + msg);
        Log.v(TAG + "_" + tag, "---------------------------------------------------------------");
        Log.v(TAG + "_" + tag, "|  " + target.toString());
        Log.v(TAG + "_" + tag, "---------------------------------------------------------------");
        Log.v(TAG + "_" + tag, "|  Thread: " + Thread.currentThread().getName());
        Log.v(TAG + "_" + tag, "---------------------------------------------------------------");
    }


    /**
     * Same block at info level through Log.i.
     */
    public static void i(String msg) {

        if (!isDebug() && !showLog) return;
        StackTraceElement target = getTargetStackTraceElement();
        Log.i(TAG, "--------------------------------------------------------------");
        Log.i(TAG, "|  " + msg);
        Log.i(TAG, "---------------------------------------------------------------");
        Log.i(TAG, "|  " + target.toString());
        Log.i(TAG, "---------------------------------------------------------------");
        Log.i(TAG, "|  Thread: " + Thread.currentThread().getName());
        Log.i(TAG, "---------------------------------------------------------------");
    }

    public static void i(String tag, String msg) {

        if (!isDebug() && !showLog) return;
        StackTraceElement target = getTargetStackTraceElement();
        Log.i(TAG + "_" + tag, "--------------------------------------------------------------");
        Log.i(TAG + "_" + tag, "|  " + msg);
        Log.i(TAG + "_" + tag, "---------------------------------------------------------------");
        Log.i(TAG + "_" + tag, "|  " + target.toString());
        Log.i(TAG + "_" + tag, "---------------------------------------------------------------");
        Log.i(TAG + "_" + tag, "|  Thread: " + Thread.currentThread().getName());
        Log.i(TAG + "_" + tag, "---------------------------------------------------------------");
    }

    /**
     * Walks the current thread's stack from the innermost frame outward and returns the first
     * frame that follows a LogUtils frame without being one itself. For example, in
     * [Thread.getStackTrace, LogUtils.getTargetStackTraceElement, LogUtils.e,
     * MainActivity.onCreate], the first frame leaves shouldTrace false and the second sets it
     * true. LogUtils.e keeps it true, and MainActivity.onCreate is returned.
     */
    private static StackTraceElement getTargetStackTraceElement() {
        // find the target invoked method
        StackTraceElement target = null;
        boolean shouldTrace = false;
        for (StackTraceElement stackTraceElement : Thread.currentThread().getStackTrace()) {
            boolean isLogMethod = stackTraceElement.getClassName().equals(LogUtils.class.getName());
            if (shouldTrace && !isLogMethod) {
                target = stackTraceElement;
                break;
            }
            // Records whether this frame belonged to LogUtils, so that frames before the first
            // LogUtils frame are never picked.
            shouldTrace = isLogMethod;
        }
        return target;
    }

    /**
     * Fixed to false, so whether anything is written depends only on showLog.
     */
    public static boolean isDebug() {

        return false;
    }

}
