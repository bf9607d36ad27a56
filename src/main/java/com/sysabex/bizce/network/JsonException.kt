/*
 * ApiException subclass whose default message is "check json file".
 */
package com.sysabex.bizce.network

class JsonException(message: String = "check json file") : ApiException(message)
