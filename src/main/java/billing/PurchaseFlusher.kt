/*
 * Sends recorded purchases to PurchaseLogger once the billing service reports back. flushPurchases
 * checks that the billing library is loadable, then asks the connected BillingClientWrapper for
 * in-app purchase history or purchases, handing it a Runnable that calls flush. flush runs
 * doFlush, which logs the shared purchaseDetails against productDetails and then empties it. Each
 * entry point returns early while CrashGuard reports this code as crashing, and passes any
 * Throwable to CrashGuard.handleThrowable instead of letting it escape.
 */
package billing

import android.content.Context

import androidx.annotation.RestrictTo

import crashguard.CrashGuard

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object PurchaseFlusher {
    @JvmStatic
    fun flush(flusher: PurchaseFlusher) {
        if (CrashGuard.isCrashing(PurchaseFlusher::class.java)) {
            return
        }
        try {
            flusher.doFlush()
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, PurchaseFlusher::class.java)
        }
    }

    private fun doFlush() {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            PurchaseLogger.logPurchases(BillingClientWrapper.purchaseDetails, BillingClientWrapper.productDetails)
            // Clearing only after a successful log means that if logging throws, the entries stay
            // and are sent on the next flush.
            BillingClientWrapper.purchaseDetails.clear()
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, this)
        }
    }

    @JvmStatic
    fun flushPurchases(context: Context) {
        if (CrashGuard.isCrashing(PurchaseFlusher::class.java)) {
            return
        }
        try {
            // only when the billing library is on the classpath
            if (ClassLookup.findClass("com.android.billingclient.api.Purchase") == null) {
                return
            }
            val recordingObject = BillingClientWrapper.getOrCreateInstance(context)
            // Both checks are needed because the wrapper can be null or not yet connected; in
            // either case no query is made.
            if (recordingObject != null && BillingClientWrapper.isServiceConnected.get()) {
                // Both branches finish by running flush, so only the query used differs.
                if (PurchaseLogger.canQueryPurchaseHistory()) {
                    recordingObject.queryPurchaseHistory("inapp", FlushOnSuccess)
                } else {
                    recordingObject.queryPurchases("inapp", FlushOnFailure)
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, PurchaseFlusher::class.java)
        }
    }

    private object FlushOnSuccess : Runnable {
        override fun run() {
            if (CrashGuard.isCrashing(this)) {
                return
            }
            try {
                flush(PurchaseFlusher)
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(t, this)
            }
        }
    }

    private object FlushOnFailure : Runnable {
        override fun run() {
            if (CrashGuard.isCrashing(this)) {
                return
            }
            try {
                flush(PurchaseFlusher)
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(t, this)
            }
        }
    }
}
