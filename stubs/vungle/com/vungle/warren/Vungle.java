// Stand-in for the Vungle ad SDK (com.vungle.warren), which is not served: no ads are fetched or
// shown; init succeeds, a load reports loaded (a blank placement fails) and a play reports its
// events on the main thread.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static boolean initialized;
    static Context context;

    public static void init(String appId, Context context, InitCallback callback) {
        Vungle.context = context;
        initialized = true;
        MAIN.post(callback::onSuccess);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Loads a placement; a blank id names none, so its load fails. */
    public static void loadAd(String id, LoadAdCallback callback) {
        if (id.trim().isEmpty()) {
            MAIN.post(() -> callback.onError(id, new VungleException()));
            return;
        }
        loaded.add(id);
        MAIN.post(() -> callback.onAdLoad(id));
    }

    public static boolean canPlayAd(String id) {
        return loaded.contains(id);
    }

    /** Plays a loaded ad once: start, viewed, rewarded, then end. */
    public static void playAd(String id, AdConfig config, PlayAdCallback callback) {
        loaded.remove(id);
        MAIN.post(() -> {
            callback.onAdStart(id);
            callback.onAdViewed(id);
            callback.onAdRewarded(id);
            callback.onAdEnd(id);
            callback.onAdEnd(id, true, false);
        });
    }
}
