/*
 * Stand-in for the billing-logging library's class lookup, which billing/PurchaseFlusher calls
 * (the library is shrunk into the app and not served).
 */
package billing

/** Looks a class up by name, so billing code runs only where the billing library is present. */
object ClassLookup {
    fun findClass(name: String): Class<*>? = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }
}
