package com.evribex.mailbox.Interfaces;

import com.evribex.mailbox.model.response.ErrorResponse;

/**
 * Result of one request to the backend. Exactly one of the three is called.
 */
public interface OnResponse<T> {
    /**
     * The request answered with HTTP 200; response is the parsed body.
     */
    void onNext(T response);

    /**
     * The request failed. errorResponse holds the parsed error body, or is null when the failure
     * carried no readable body.
     */
    void onError(ErrorResponse errorResponse);

    /**
     * The request was not sent because the device is offline.
     */
    void onNoInternetConnection();
}
