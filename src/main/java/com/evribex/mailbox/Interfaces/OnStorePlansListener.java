package com.evribex.mailbox.Interfaces;

import com.evribex.mailbox.model.response.StorePlansResponse;

import java.util.List;

public interface OnStorePlansListener {
    /**
     * The plans of the chosen store were loaded.
     */
    void onStorePlansLoaded(List<StorePlansResponse.StorePlanModel> plans);
}
