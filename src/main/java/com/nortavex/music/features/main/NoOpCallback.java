/*
 * Supplies one shared Mobile Ads initialization listener that ignores the reported status, so
 * MainActivity can start ads initialization without reacting to its completion.
 */
package com.nortavex.music.features.main;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpCallback implements OnInitializationCompleteListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    }
}
