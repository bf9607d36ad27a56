/*
 * Stand-in for the billing-logging library's hold on the store's billing client, which
 * billing/PurchaseFlusher calls (the library is shrunk into the app and not served; the store's
 * billing service is not rebuilt). No billing client is on the class path, so the service never
 * connects and every query answers that nothing was bought.
 */
package billing

import android.content.Context
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class BillingClientWrapper private constructor() {
    /** Purchases of the given type ("inapp", "subs") bought before; none here. */
    fun queryPurchaseHistory(skuType: String, onDone: Runnable) = onDone.run()

    /** Purchases of the given type the user owns now; none here. */
    fun queryPurchases(skuType: String, onDone: Runnable) = onDone.run()

    companion object {
        /** Purchase details by product id, filled by the queries. */
        val purchaseDetails: MutableMap<String, JSONObject> = ConcurrentHashMap()

        /** Product details by product id. */
        val productDetails: MutableMap<String, JSONObject> = ConcurrentHashMap()

        val isServiceConnected = AtomicBoolean(false)

        private var instance: BillingClientWrapper? = null

        /** The wrapper, or null where the billing library is missing. */
        @Synchronized
        fun getOrCreateInstance(context: Context): BillingClientWrapper? {
            if (ClassLookup.findClass("com.android.billingclient.api.BillingClient") == null) return null
            return instance ?: BillingClientWrapper().also { instance = it }
        }
    }
}
