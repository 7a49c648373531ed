/*
 * Shows short, centred toasts through one shared Toast instance, so a new message replaces the
 * text of the current toast instead of queueing another one. toastOnUI moves the call onto the
 * Activity's UI thread.
 */
package com.drareza.app.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.drareza.app.app.App;

public class ToastUtils {
    private static Toast mToast = null;

    private static void toast(Context context, String msg) {
        // The Toast is always built from the application instance, whatever context is passed.
        // Centre gravity is set only when the Toast is first created and is kept for every later
        // message.
        if (mToast == null) {
            mToast = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void toast(String msg) {
        // Null or empty messages are ignored, so nothing is shown for them.
        if (!TextUtils.isEmpty(msg)) {
            toast(App.getInstance(), msg);
        }
    }

    public static void toastOnUI(Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.toast(msg);
            }
        });
    }

    public static Toast getmToast() {
        return mToast;
    }
}
