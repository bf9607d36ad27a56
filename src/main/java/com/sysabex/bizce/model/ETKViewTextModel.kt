/*
 * Carries the display strings for a dialog with a title, two buttons, headings, information text
 * and a checkbox, plus a code list.
 */
package com.sysabex.bizce.model

data class ETKViewTextModel (
    val etkTitle: String,
    val etkPositiveButtonText: String,
    val etkNegativeButtonText: String,
    val etkFirstHeadText: String,
    val etkSecondHeadText: String,
    val etkInformationHeadText: String,
    val etkInformationText: String,
    val etkCheckBoxText: String,
    val etkKodList: List<String>
)
