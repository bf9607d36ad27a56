/*
 * Stand-in for the crash guard of the billing-logging library that billing/PurchaseFlusher calls
 * (the library is shrunk into the app and not served).
 */
package crashguard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps a failing part from failing again: once an object's code has thrown, handleThrowable
 * records it and isCrashing tells its callers to skip it from then on.
 */
object CrashGuard {
    private val crashed: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    fun isCrashing(o: Any): Boolean = o in crashed

    fun handleThrowable(t: Throwable, o: Any) {
        crashed.add(o)
        Log.e("CrashGuard", "${o.javaClass.name} disabled after an error", t)
    }
}
