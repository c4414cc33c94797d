package app.billing

import com.dalsaro.mytv.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

// Coroutine body started by MainActivity's VIP purchase: queries the SKU details.
class BuyVipCoroutine(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs in whatever scope launched it; the scope argument is unused, so cancellation follows
     * the caller's job.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.querySkuDetails()
    }
}
