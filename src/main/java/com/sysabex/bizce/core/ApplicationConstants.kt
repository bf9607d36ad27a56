/*
 * Holds app-wide settings: per-environment ids and keys, each read once through decodeCConstants,
 * plus mutable selections that BizceApp.prepareEnv overwrites at startup. It also keeps fixed
 * strings used for closing webviews.
 */
package com.sysabex.bizce.core

import com.sysabex.bizce.core.CConstants.INSTANCE as CConstants
import com.sysabex.bizce.extensions.decodeCConstants
import com.sysabex.melvonia.model.DGEnv
import java.net.URLEncoder

object ApplicationConstants {

    var SYSABEX_FASTLOGIN_ENV = DGEnv.PRP
    /**
     * toInt runs when the object first initializes, so a decoded value that is not a whole number
     * throws NumberFormatException at that point.
     */
    val SYSABEX_FASTLOGIN_APPID_PROD = decodeCConstants(CConstants.fastLoginAppIdProd).toInt()   // <--TextToInt
    val SYSABEX_FASTLOGIN_APPID_PRP = decodeCConstants(CConstants.fastLoginAppIdPrp).toInt()   // <--TextToInt
    val SYSABEX_FASTLOGIN_APPID_STB = decodeCConstants(CConstants.fastLoginAppIdStb).toInt()   // <--TextToInt
    /**
     * Must stay below the PRP value it copies, since object properties initialize from top to
     * bottom.
     */
    var SYSABEX_FASTLOGIN_APPID: Int = SYSABEX_FASTLOGIN_APPID_PRP
    val OBSALIO_API_KEY_PROD = decodeCConstants(CConstants.obsalioApiKeyProd)
    val OBSALIO_API_KEY_TEST = decodeCConstants(CConstants.obsalioApiKeyTest)
    var OBSALIO_API_KEY = OBSALIO_API_KEY_PROD

    val WEBVIEW_URL_LOGIN_REQUIRED_TEXT = "bizce"
    val GOOGLE_PROJECT_NUMBER_TEST = decodeCConstants(CConstants.googleProjectNumberTest)
    val GOOGLE_PROJECT_NUMBER_PROD = decodeCConstants(CConstants.googleProjectNumberProd)
    var GOOGLE_PROJECT_NUMBER = GOOGLE_PROJECT_NUMBER_PROD
    val ADJUST_APP_TOKEN = decodeCConstants(CConstants.adjustAppToken)

    val APP_SUPPORT_CLOSE_WEBVIEW_PARAMETER = "&support_close=true"
    /**
     * With UTF-8 this encodes to %26support_close%3Dtrue, so the ampersand and equals sign survive
     * when placed inside another query value.
     */
    val APP_SUPPORT_CLOSE_WEBVIEW_PARAMETER_ENCODED = URLEncoder.encode(APP_SUPPORT_CLOSE_WEBVIEW_PARAMETER,
        "utf-8")

    val CLOSE_WEBVIEW_DEEPLINK = "bizce://closewebview"

    var RECENT_PRIVILEGE_ID = ""
}
