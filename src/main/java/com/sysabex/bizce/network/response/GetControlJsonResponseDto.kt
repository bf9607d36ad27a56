/*
 * Models the control JSON for Jackson as separate android and ios sections of the same shape. Each
 * section carries under-construction, forced-update and normal-update flags, version parameters
 * for the two kinds of update, and popup texts for each case. Every field is nullable, so a
 * missing key leaves its field null.
 */
package com.sysabex.bizce.network.response

import com.fasterxml.jackson.annotation.JsonProperty

class GetControlJsonResponseDto {
    var android: AndroidModel? = null
    var ios: IosModel? = null

    inner class IosModel {
        @JsonProperty("forceUpdateParameters")
        var forceUpdateParameters: ForceUpdateParameters? = null

        @JsonProperty("isForceUpdate")
        var isForceUpdate: Boolean? = null

        @JsonProperty("isNormalUpdate")
        var isNormalUpdate: Boolean? = null

        @JsonProperty("isUnderConstruction")
        var isUnderConstruction: Boolean? = null

        @JsonProperty("normalUpdateParameters")
        var normalUpdateParameters: ForceUpdateParameters? = null

        @JsonProperty("popups")
        var popups: Popups? = null
    }

    /**
     * This type serves as both forceUpdateParameters and normalUpdateParameters, and it holds the
     * version codes for both platforms in either section.
     */
    data class ForceUpdateParameters(
        var androidAppVersionCode: String? = null,
        var iosAppVersionCode: String? = null,
        var targetPackageUrl: String? = null,
        var packageName: String? = null
    )

    /**
     * AndroidModel repeats IosModel key for key, so a new key must be added to both classes.
     */
    inner class AndroidModel {
        @JsonProperty("forceUpdateParameters")
        var forceUpdateParameters: ForceUpdateParameters? = null

        @JsonProperty("isForceUpdate")
        var isForceUpdate: Boolean? = null

        @JsonProperty("isNormalUpdate")
        var isNormalUpdate: Boolean? = null

        @JsonProperty("isUnderConstruction")
        var isUnderConstruction: Boolean? = null

        @JsonProperty("normalUpdateParameters")
        var normalUpdateParameters: ForceUpdateParameters? = null

        @JsonProperty("popups")
        var popups: Popups? = null
    }

    data class Popup(
        var title: String? = null,
        var description: String? = null,
        var buttonTitleAction: String? = null,
        var buttonTitleSkip: String? = null,
        var buttonTitle: String? = null
    )

    /**
     * Popups holds one Popup per case: under construction, forced update and normal update.
     */
    data class Popups(
        var underCons: Popup? = null,
        var forceUpdate: Popup? = null,
        var normalUpdate: Popup? = null
    )
}
