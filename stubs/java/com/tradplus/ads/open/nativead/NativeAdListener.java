// Stand-in for the TradPlus ad SDK (com.tradplus.*), which no registry serves: native ad callbacks.
package com.tradplus.ads.open.nativead;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

public abstract class NativeAdListener {
    public abstract void onAdLoaded(TPAdInfo adInfo, TPBaseAd ad);

    public abstract void onAdLoadFailed(TPAdError error);
}
