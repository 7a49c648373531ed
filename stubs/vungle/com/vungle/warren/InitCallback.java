// Stand-in for the Vungle ad SDK's init callback.
package com.vungle.warren;

import androidx.annotation.NonNull;

import com.vungle.warren.error.VungleException;

public interface InitCallback {
    void onSuccess();

    void onError(@NonNull VungleException exception);

    void onAutoCacheAdAvailable(@NonNull String placementId);
}
