// Stand-in for the Vungle ad SDK's banners: a load reports loaded, and the banner is a plain
// grey view that reports start and viewed on the main thread.
package com.vungle.warren;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public class Banners {
    private static final Set<String> loaded = new HashSet<>();

    public static void loadBanner(String id, AdConfig.AdSize size, LoadAdCallback callback) {
        loaded.add(id);
        Vungle.MAIN.post(() -> callback.onAdLoad(id));
    }

    public static boolean canPlayAd(String id, AdConfig.AdSize size) {
        return loaded.contains(id);
    }

    public static View getBanner(String id, AdConfig.AdSize size, PlayAdCallback callback) {
        float density = Vungle.context.getResources().getDisplayMetrics().density;
        View banner = new View(Vungle.context);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setLayoutParams(new ViewGroup.LayoutParams((int) (320 * density), (int) (50 * density)));
        Vungle.MAIN.post(() -> {
            callback.onAdStart(id);
            callback.onAdViewed(id);
        });
        return banner;
    }
}
