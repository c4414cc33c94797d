package app.billing

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails
import com.dalsaro.mytv.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

// Builds the query parameters and waits for the billing client's SKU details result.
class QuerySkuDetailsCoroutine(
    val activity: MainActivity,
    val params: SkuDetailsParams.Builder
) : suspend (CoroutineScope) -> SkuDetailsResult {

    /**
     * The builder is built on every call, so changes made to it before invoking affect the query;
     * the suspending extension waits for the billing client's result.
     */
    override suspend fun invoke(scope: CoroutineScope): SkuDetailsResult =
        activity.billingClient.querySkuDetails(params.build())
}
