/*
 * Holds the detail content for one privilege offer: texts, two optional buttons, image and video
 * URLs, terms, SMS number and keyword, and per-platform token strings. Every property is a
 * nullable var with a default, so an empty instance can be filled later.
 */
package com.sysabex.bizce.client.dto.menu

import com.sysabex.bizce.client.dto.base.BaseDTO
import com.sysabex.bizce.client.dto.base.ButtonDTO

/**
 * As a data class, equals, hashCode and copy use only these constructor properties, not anything
 * inherited from BaseDTO.
 */
data class PrivilegeDetailItem(
    var offerId: String? = null,
    var summary: String? = null,
    var title: String? = null,
    var detailedDescription: String? = null,
    var contentType: ContentType? = ContentType.DEEPLINK,
    var button1: ButtonDTO? = null,
    var button2: ButtonDTO? = null,
    var image: String? = null,
    var discoverImageUrl : String? = null,
    var detailScreenImageUrl: String? = null,
    var videoUrl: String? = null,
    var termsAndConditionsTitle : String? = null,
    var termsAndConditionsDescription : String? = null,
    var smsNumber: String?=null,
    var smsKeyword: String?=null,
    var smileEnabled: Boolean?=false,
    var flowerEnabled: Boolean?=false,
    var contract: String?=null,
    var smileButtonTitle: String?=null,
    var flowerButtonTitle: String?=null,
    var packageDetail: String?=null,
    var adjustTokenAndroid: String?= null,
    var adjustTokenAndroidAction: String?= null,
    var adjustTokenIos: String?= null,
    var adjustTokenIosAction: String?= null,
    var mirrorEnabled: Boolean?=false,
    var showMirror: Boolean?=false,

    ) : BaseDTO()
