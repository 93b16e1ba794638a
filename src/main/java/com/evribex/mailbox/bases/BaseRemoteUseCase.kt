/*
 * Runs a subclass's executeRequest on the IO dispatcher inside a coroutine started on Main, and
 * reports the outcome through callbacks the caller registers on a RequestState. Each sendRequest
 * creates a fresh parentJob, and cancelCurrentJop cancels it; calling cancelCurrentJop before any
 * sendRequest throws, because parentJob is lateinit. Network failures are mapped to an
 * ErrorWrapper directly, and other exceptions go through the injected BaseNetworkErrorHandler.
 */
package com.evribex.mailbox.bases

import com.evribex.mailbox.bases.common.ErrorWrapper
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

abstract class BaseRemoteUseCase <P, R>(
        internal val baseErrorHandlerHandler: BaseNetworkErrorHandler
) {
    /**
     * Holds the last response that executeRequest returned; a later call that fails leaves it
     * unchanged.
     */
    internal var result: Response<R>? = null
    private lateinit var parentJob: Job

    protected abstract suspend fun executeRequest(parameters: P): Response<R>

    fun sendRequest(parameters: P, onComplete: RequestState<R>.() -> Unit) {
        val requestState = RequestState<R>().apply(onComplete)
        // Replaced on every call, so cancellation reaches only the latest request.
        parentJob = Job()
        CoroutineScope(Dispatchers.Main + parentJob).launch {
            requestState.invoke(true)
            var response: Response<R>? = null
            try {
                response = withContext(Dispatchers.IO) {
                    executeRequest(parameters)
                }
                result = response
                // On success the order is isLoading(true), onCompleteWithResponse, onComplete,
                // then isLoading(false). A null body makes the !! throw, which lands in the last
                // catch after onCompleteWithResponse has already run.
                requestState.invoke(response!!)
                requestState.invoke(response!!.body()!!)
                requestState.invoke(false)
            } catch (cancelException: CancellationException) {
                requestState.invoke(cancelException)
                requestState.invoke(false)
            } catch (connectException: ConnectException) {
                val errorWrapper = ErrorWrapper()
                errorWrapper.messageId = com.evribex.mailbox.R.string.general_error
                requestState.invoke(errorWrapper)
                requestState.invoke(false)
            } catch (ioException: IOException) {
                val errorWrapper = ErrorWrapper()
                errorWrapper.messageId = com.evribex.mailbox.R.string.error_no_internet_connection
                requestState.invoke(errorWrapper)
                requestState.invoke(false)
            }catch (exception: Exception) {
                // response is assigned only when executeRequest returns, so otherwise it is
                // null.
                val errorWrapper = baseErrorHandlerHandler.handleError(response,exception)
                // Here loading is switched off before onError, the reverse of the other failure
                // branches.
                requestState.invoke(false)
                requestState.invoke(errorWrapper)
            }
        }
    }

    fun cancelCurrentJop(){
        parentJob.cancelChildren()
        parentJob.cancel()
    }

    /**
     * Each callback is optional; an invoke overload whose callback was never registered does
     * nothing.
     */
    class RequestState<T> {

        private var isLoading: ((Boolean) -> Unit)? = null
        private var onComplete: ((T) -> Unit)? = null
        private var onCompleteWithResponse: ((Response<T>) -> Unit)? = null
        private var onError: ((ErrorWrapper) -> Unit)? = null
        private var onCancel: ((CancellationException) -> Unit)? = null

        fun isLoading(isLoading: ((Boolean) -> Unit)) {
            this.isLoading = isLoading
        }

        fun onComplete(resultData: ((T) -> Unit)) {
            onComplete = resultData
        }
        fun onCompleteWithResponse(resultData: ((Response<T>) -> Unit)) {
            onCompleteWithResponse = resultData
        }

        fun onError(errorMessage: ((ErrorWrapper) -> Unit)) {
            onError = errorMessage
        }

        fun onCancel(cancelException: ((CancellationException) -> Unit)) {
            onCancel = cancelException
        }

        fun invoke(isLoading: Boolean) {
            this.isLoading?.invoke(isLoading)
        }

        fun invoke(resultData: T) {
            onComplete?.invoke(resultData)
        }

        fun invoke(resultData: Response<T>) {
            onCompleteWithResponse?.invoke(resultData)
        }

        fun invoke(errorMessage: ErrorWrapper) {
            onError?.invoke(errorMessage)
        }

        fun invoke(cancellationError: CancellationException) {
            onCancel?.invoke(cancellationError)
        }
    }
}
