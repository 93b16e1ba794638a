/*
 * Turns a failed Retrofit call into an ErrorWrapper. It checks an HttpException's code and body
 * first, then the Response's own code and body, and falls back to a general message. One wrapper
 * is kept per handler and returned on every call.
 */
package com.evribex.mailbox.bases

import com.evribex.mailbox.R
import com.evribex.mailbox.bases.common.ErrorWrapper
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Response

class BaseNetworkErrorHandler @Inject constructor() {
    private val tagName = BaseNetworkErrorHandler::class.simpleName

    private val errorWrapper: ErrorWrapper by lazy {
        ErrorWrapper()
    }
    fun <T> handleError(response: Response<T>?, exception: Exception): ErrorWrapper {
        // Needed because the wrapper is reused; otherwise fields from the previous error would
        // remain.
        errorWrapper.clearErrors()

        val defaultMessage = R.string.general_error
        // A null response stops here with the general message, whatever the exception.
        if (response == null) {
            errorWrapper.messageId = defaultMessage
            return errorWrapper
        }

        if (exception is HttpException) {
            if (exception.code() == 410) {
                errorWrapper.status = 2
                errorWrapper.responseCode = 410
            }else if (exception.code() == 503) {
                errorWrapper.handleErrorWithMsg(exception.code(),exception.response()?.errorBody())
            } else {
                val errorBody = exception.response()?.errorBody()
                    ?: run {
                        errorWrapper.messageId = defaultMessage
                        return errorWrapper
                    }
                errorWrapper.handleErrorBody(errorBody.string())
            }
        }

        // Also runs after the HttpException branch and may overwrite what it set; for example, a
        // 404 with an error body is parsed and gets responseCode 404.
        if (response.code() == 410 || response.code() == 503) {
            errorWrapper.handleErrorWithMsg(response.code(),response.errorBody())
        } else {
            response.errorBody()?.let {
                errorWrapper.handleErrorBody(it.string())
                errorWrapper.responseCode = response.code()
            }
        }

        return errorWrapper
    }
}
