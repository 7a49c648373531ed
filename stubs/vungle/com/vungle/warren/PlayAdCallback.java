// Stand-in for the Vungle ad SDK's play callback.
package com.vungle.warren;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void creativeId(@Nullable String creativeId);

    void onAdStart(@NonNull String id);

    void onAdEnd(@Nullable String placementId, boolean completed, boolean isCTAClicked);

    void onAdEnd(@NonNull String id);

    void onAdClick(@NonNull String id);

    void onAdRewarded(@NonNull String id);

    void onAdLeftApplication(@NonNull String id);

    void onError(@NonNull String id, @NonNull VungleException exception);

    void onAdViewed(@NonNull String id);
}
