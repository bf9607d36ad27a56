/*
 * Pairs one question with its answer text, both as mutable strings.
 */
package com.sysabex.bizce.model

data class SampleQuesModel (
    var question: String,
    var answer: String
)
