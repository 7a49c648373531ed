// Stand-in for MagicScreenAdapter (cn.leo.magic.screen): sets the density of the application and
// of each activity created afterwards so that the screen is a given number of dp wide.
package cn.leo.magic.screen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class MagicScreenAdapter {

    /**
     * Called from Application.onCreate without a Context, so the application is taken from the
     * platform's ActivityThread, which holds it from before onCreate.
     */
    public static void initDesignWidthInDp(int designWidthInDp) {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        DisplayMetrics appMetrics = app.getResources().getDisplayMetrics();
        float density = (float) appMetrics.widthPixels / designWidthInDp;
        // Text keeps the user's font scale on top of the new density.
        float scaledDensity = density * appMetrics.scaledDensity / appMetrics.density;
        apply(appMetrics, density, scaledDensity);
        // Every activity has resources of its own; they are set before its views are inflated.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                apply(activity.getResources().getDisplayMetrics(), density, scaledDensity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
