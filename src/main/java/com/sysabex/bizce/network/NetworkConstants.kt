/*
 * Holds network endpoints, SSL keys and timeouts, most of them decoded once from CConstants when
 * the object is first accessed. BASE_URL, BASE_CONTROL_JSON_URL and the three *_DEFAULT timeouts
 * are mutable shared state. setTimeOutValues picks which fixed timeout set the defaults hold.
 */
package com.sysabex.bizce.network

import com.sysabex.bizce.core.CConstants.INSTANCE as CConstants
import com.sysabex.bizce.extensions.decodeCConstants
import com.sysabex.bizce.model.Environment

object NetworkConstants {

    var BASE_CONTROL_JSON_URL: String = CConstants.controlUrl.decodeCConstants()
    val SSL_KEY_1: String = CConstants.sslKey1.decodeCConstants()
    val SSL_KEY_2: String = CConstants.sslKey2.decodeCConstants()
    val SSL_KEY_3: String = CConstants.sslKey3.decodeCConstants()
    val SSL_KEY_4: String = CConstants.sslKey4.decodeCConstants()

    /** URL **/
    val HOST_STB: String = CConstants.hostStbUrl.decodeCConstants()
    val BIZCE_ANDROID_STB: String = ""
    val HOST_PRP: String = CConstants.hostPrpUrl.decodeCConstants()
    val BIZCE_ANDROID_PRP: String = ""
    val HOST_PROD: String = CConstants.hostProdUrl.decodeCConstants()
    /**
     * Reading BIZCE_ANDROID before its declaration works because const values are inlined at
     * compile time, so this holds "/bizce" rather than null.
     */
    val BIZCE_ANDROID_PROD: String = BIZCE_ANDROID

    /**
     * Starts at the STB host until reassigned.
     */
    var BASE_URL: String = HOST_STB
    val OMCC_BASE_URL: String = CConstants.omccUrl.decodeCConstants()

    const val THREED_RESULT_PAGE_PATH = "/payment/checkBankResult"
    const val THREED_QUERY_PARAM_TOKENID = "tokenId"
    const val BIZCE_ANDROID = "/bizce"

    /** TIME OUT **/
    const val CONNECT_TIMEOUT_EXTENDED: Long = 90
    const val READ_TIMEOUT_EXTENDED: Long = 90
    const val WRITE_TIMEOUT_EXTENDED: Long = 90


    const val CONNECT_TIMEOUT_STB: Long = 30
    const val READ_TIMEOUT_STB: Long = 30
    const val WRITE_TIMEOUT_STB: Long = 30


    const val CONNECT_TIMEOUT_PROD: Long = 10
    const val READ_TIMEOUT_PROD: Long = 20
    const val WRITE_TIMEOUT_PROD: Long = 20

    /**
     * Until setTimeOutValues runs, these start equal to the PROD set (10, 20, 20).
     */
    var CONNECT_TIMEOUT_DEFAULT: Long = 10
    var READ_TIMEOUT_DEFAULT: Long = 20
    var WRITE_TIMEOUT_DEFAULT: Long = 20

    /**
     * Kept as a string because CallbackWrapper compares it with the response status code.
     */
    const val RESPONSE_CODE_SUCCESS = "0"
    const val RESPONSE_CODE_SUCCESS_INT = 0
    const val RESPONSE_CODE_TIMEOUT = 801
    const val RESPONSE_CODE_COOKIE_DELETED = 802

    const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
    const val READ_TIMEOUT = "READ_TIMEOUT"
    const val WRITE_TIMEOUT = "WRITE_TIMEOUT"

    /**
     * PROD copies 10/20/20 into the defaults, and every other environment gets 30/30/30.
     */
    fun setTimeOutValues(env: Environment) {
        when (env) {

            Environment.PROD -> {
                CONNECT_TIMEOUT_DEFAULT = CONNECT_TIMEOUT_PROD
                READ_TIMEOUT_DEFAULT = READ_TIMEOUT_PROD
                WRITE_TIMEOUT_DEFAULT = WRITE_TIMEOUT_PROD
            }

            else -> {
                CONNECT_TIMEOUT_DEFAULT = CONNECT_TIMEOUT_STB
                READ_TIMEOUT_DEFAULT = READ_TIMEOUT_STB
                WRITE_TIMEOUT_DEFAULT = WRITE_TIMEOUT_STB
            }
        }
    }
}
