/*
 * Native ad callbacks for the article screen. When the TradPlus native ad has loaded, it is shown
 * in the ReadArticleActivity's ad container. A failed load is only logged, and the container is
 * left as it is.
 */
package ads;

import android.util.Log;

import com.dalsaro.mytv.activity.ReadArticleActivity;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;

/** Shows the article's native ad in the activity's ad container once it has loaded. */
public final class ArticleNativeAdListener extends NativeAdListener {
    public final ReadArticleActivity activity;
    public final TPNative adNative;

    public ArticleNativeAdListener(ReadArticleActivity activity, TPNative adNative) {
        this.activity = activity;
        this.adNative = adNative;
    }

    @Override
    public void onAdLoaded(TPAdInfo adInfo, TPBaseAd ad) {
        // The container is read from the activity when the load completes, not when this listener
        // was built.
        adNative.showAd(activity.adContainer);
    }

    @Override
    public void onAdLoadFailed(TPAdError error) {
        Log.i("ArticleNativeAd", "no native ad: " + error.getErrorMsg());
    }
}
