// Stand-in for the TradPlus ad SDK (com.tradplus.*), which no registry serves: a native ad that never fills.
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;

public class TPNative {
    /** How many times loadAd was called, over all instances (the app keeps no reference to its TPNative). */
    public static int loadCount;
    private final String adUnitId;
    private NativeAdListener listener;

    public TPNative(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Asks for an ad; the stand-in has none to give, so it reports no fill to the listener. */
    public void loadAd() {
        loadCount++;
        if (listener != null) {
            listener.onAdLoadFailed(new TPAdError("no fill for " + adUnitId));
        }
    }

    /** Puts the loaded ad into container; the stand-in never loads one, so the container is left as it is. */
    public void showAd(ViewGroup container) {
        Log.i("TPNative", "showAd with no ad loaded for " + adUnitId);
    }
}
