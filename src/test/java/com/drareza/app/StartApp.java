/*
 * Launches the app as a phone would and saves one picture of the first screen. StubServer starts
 * before Robolectric creates App. The manifest's launcher activity is found through the package
 * manager and built, and the main looper is drained so start-up work is drawn. The decor view is
 * then laid out and drawn to a bitmap, with any showing dialog drawn over a dimmed layer, and the
 * bitmap is written as PNG.
 */
package com.drareza.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The app's start, with Robolectric as its host: starts the stand-in server, lets Robolectric
 * create App from the manifest, starts the manifest's LAUNCHER activity and writes what the
 * screen shows to target/screen.png. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The servers are up before Robolectric creates App, as on a phone. */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Asking the package manager means the launcher is read from the manifest rather than
        // named in the code.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work posted during start-up, such as dialogs, before anything is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        Bitmap screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        // The screen is drawn first so that a dialog lands on top of it.
        draw(activity.getWindow().getDecorView(), canvas, metrics, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // A translucent black layer darkens the screen behind the dialog.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            draw(dialog.getWindow().getDecorView(), canvas, metrics, true);
        }
        File png = new File("target/screen.png");
        // try-with-resources closes the file even if compression fails.
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + launcher.getSimpleName() + " written to " + png.getAbsolutePath());
    }

    private static void draw(View view, Canvas canvas, DisplayMetrics metrics, boolean centred) {
        // The screen is forced to full size with EXACTLY. A dialog gets AT_MOST instead, so it
        // takes its own size and can be centred.
        int width = View.MeasureSpec.makeMeasureSpec(metrics.widthPixels,
                centred ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(metrics.heightPixels,
                centred ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY);
        view.measure(width, height);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // save and restore keep the centring translation from moving later draws.
        canvas.save();
        if (centred) {
            canvas.translate((metrics.widthPixels - view.getMeasuredWidth()) / 2f,
                    (metrics.heightPixels - view.getMeasuredHeight()) / 2f);
        }
        view.draw(canvas);
        canvas.restore();
    }
}
