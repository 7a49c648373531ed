// Stand-in for the Vungle ad SDK's load callback.
package com.vungle.warren;

import androidx.annotation.NonNull;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
    void onAdLoad(@NonNull String id);

    void onError(@NonNull String id, @NonNull VungleException exception);
}
