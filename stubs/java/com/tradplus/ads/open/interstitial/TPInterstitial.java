// Stand-in for the TradPlus ad SDK (com.tradplus.*), which no registry serves: an interstitial that never fills.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TPInterstitial {
    private final String adUnitId;
    /** How many times loadAd was called. */
    public int loadCount;

    public TPInterstitial(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Asks for an ad; the stand-in has none to give, so it reports no fill. */
    public void loadAd() {
        loadCount++;
        Log.i("TPInterstitial", "no fill for " + adUnitId);
    }

    /** No ad is ever loaded, so the interstitial is never ready. */
    public boolean isReady() {
        return false;
    }

    public void showAd(Activity activity, String sceneId) {
        if (!isReady()) {
            Log.i("TPInterstitial", "showAd with no ad loaded for " + adUnitId);
        }
    }
}
