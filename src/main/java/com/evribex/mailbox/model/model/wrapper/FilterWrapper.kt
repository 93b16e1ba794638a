/*
 * Sends a user's rule id with a map from string keys to integer action values.
 */
package com.evribex.mailbox.model.model.wrapper

import com.google.gson.annotations.Expose
import java.util.HashMap

data class FilterWrapper(@Expose
    var userId: Int) {
    @Expose var ruleId: Int = 0
    /**
     * Must be assigned before Kotlin code reads it, since it is lateinit.
     */
    @Expose lateinit var actionEnable: HashMap<String, Int>
}
