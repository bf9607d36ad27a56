/*
 * Token call result: a nullable token plus a result code and description.
 */
package com.sysabex.bizce.model

data class OmccTokenResponse(
    val token: String?,
    val operationResultCode: String,
    val operationResultDescription: String
)
