/*
 * An application error type that carries only a message string.
 */
package app.error

/**
 * It extends Throwable rather than Exception, so a catch of Exception will not catch it.
 */
class AppException(s: String) : Throwable(s)
