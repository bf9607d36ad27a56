/*
 * Stand-in for the billing-logging library's purchase logger, which billing/PurchaseFlusher calls
 * (the library is shrunk into the app and not served). It writes the purchases to the log.
 */
package billing

import android.util.Log
import org.json.JSONObject

/** Logs in-app purchases, each with its product's details when known. */
object PurchaseLogger {
    /** Purchase history is queried only where the billing client is connected. */
    fun canQueryPurchaseHistory(): Boolean = BillingClientWrapper.isServiceConnected.get()

    fun logPurchases(purchases: Map<String, JSONObject>, products: Map<String, JSONObject>) {
        purchases.forEach { (productId, purchase) ->
            Log.i("PurchaseLogger", "purchase $productId: $purchase, product: ${products[productId]}")
        }
    }
}
