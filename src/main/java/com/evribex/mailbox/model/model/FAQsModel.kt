package com.evribex.mailbox.model.model

/**
 * One question of the FAQ list; expanded tells whether its answer is shown.
 */
data class FAQsModel(
    val question: String,
    val answer: String,
    var expanded: Boolean = false
)
