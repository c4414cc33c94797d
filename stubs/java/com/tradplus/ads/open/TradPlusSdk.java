// Stand-in for the TradPlus ad SDK (com.tradplus.*), which no registry serves: its start call.
package com.tradplus.ads.open;

import android.content.Context;

public final class TradPlusSdk {
    /** The app id given to initSdk; null until the SDK is started. */
    public static String appId;

    public static void initSdk(Context context, String appId) {
        TradPlusSdk.appId = appId;
    }

    public static boolean isInitialised() {
        return appId != null;
    }
}
