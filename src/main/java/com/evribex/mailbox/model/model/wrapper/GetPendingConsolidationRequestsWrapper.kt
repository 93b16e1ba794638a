/*
 * Paged query for pending consolidation requests with two optional integer filters; page defaults
 * to 0, so the class can be built with no arguments.
 */
package com.evribex.mailbox.model.model.wrapper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetPendingConsolidationRequestsWrapper(@Expose
                                                  @SerializedName("page")
                                                  var page: Int = 0) {

    /**
     * Left null, this key is dropped by Gson unless serializeNulls is set.
     */
    @Expose
    @SerializedName("with_filter_by_max_weight")
    var withFilterByMaxWeight: Int? = null

    @Expose
    @SerializedName("with_frozen")
    var withFrozen: Int? = null

}
