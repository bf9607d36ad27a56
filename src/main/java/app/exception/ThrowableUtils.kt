/*
 * Supplies an overridable Koin logger, which by default discards output, and attaches suppressed
 * exceptions through a method looked up once on Throwable.
 */
package app.exception

import java.lang.reflect.Method

open class ThrowableUtils {
    open fun createLogger(): org.koin.core.logger.Logger = org.koin.core.logger.EmptyLogger()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If no matching method was found, the ?. call skips the invoke and nothing is attached.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    // Looked up reflectively since these methods are missing on older runtimes
    private object SuppressedMethods {
        val addSuppressedMethod: Method? = Throwable::class.java.methods.find {
            it.name == "addSuppressed" &&
                    it.parameterTypes.size == 1 &&
                    it.parameterTypes.single() == Throwable::class.java
        }
        val getSuppressedMethod: Method? = Throwable::class.java.methods.find {
            it.name == "getSuppressed"
        }
    }
}
