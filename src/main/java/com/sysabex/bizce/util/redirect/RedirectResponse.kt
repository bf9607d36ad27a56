/*
 * Mutable outcome of a redirect attempt; its defaults describe a link that opened nothing.
 */
package com.sysabex.bizce.util.redirect

class RedirectResponse(
    var isRedirected: Boolean = false,
    var deepLinkUrl: String = "",
    var isMustLoginBefore: Boolean = false,
    var parameterMap: Map<String, String>? = null,
    var targetScreen: DeepLinkNativeScreenEnum? = null
)
