package app.exception

/** Thrown when an adapter's configuration cannot build rows, e.g. items without a row layout. */
class AdapterConfigException(message: String) : RuntimeException(message)
