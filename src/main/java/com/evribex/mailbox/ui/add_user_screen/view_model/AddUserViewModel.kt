/*
 * Drives an add or edit user screen by sending timezone, add, update and deactivate requests and
 * reporting their loading state, results and errors through LiveData fields the view observes. The
 * view must first build the request body with createUserWrapper or updateUserWrapper, then call
 * addUser or updateUser, which both read that shared userWrapper. deactivateUser works from
 * selectedUser instead. Every failure is tagged with an action string, so onRefreshTokenFinished
 * can run the matching request again.
 */
package com.evribex.mailbox.ui.add_user_screen.view_model

import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.domain.user_usecases.AddUserUseCase
import com.evribex.mailbox.domain.user_usecases.DeactivateUserUseCase
import com.evribex.mailbox.domain.user_usecases.GetTimeZonesUseCase
import com.evribex.mailbox.domain.user_usecases.UpdateUserUseCase
import com.evribex.mailbox.model.model.TimezoneModel
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.model.wrapper.UserWrapper
import javax.inject.Inject

class AddUserViewModel @Inject constructor(
    private val getTimeZonesUseCase: GetTimeZonesUseCase,
    private val addUserUseCase: AddUserUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val deactivateUserUseCase: DeactivateUserUseCase
) : BaseViewModel() {


    /**
     * Assigned only by createUserWrapper or updateUserWrapper; calling addUser or updateUser
     * before either one throws UninitializedPropertyAccessException.
     */
    lateinit var userWrapper: UserWrapper

    var editUserMode = false
    var editUserRole : Boolean? = null
    /**
     * Must be non-null before deactivateUser runs, because it is dereferenced with !! there.
     */
    var selectedUser : UserModel? = null
    var userEdited = false

    /**
     * Each event field is created on first access; the email and name error events carry a string
     * resource id rather than text.
     */
    val setTimezonesLiveData: SingleLiveEvent<ArrayList<TimezoneModel>> by lazy { SingleLiveEvent() }
    val closeScreenLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val showDeleteMessageLiveData: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    val showEmailErrorLiveData: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }
    val showNameErrorLiveData: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }


    /**
     * These strings are stored on a failed response and later passed back to
     * onRefreshTokenFinished to choose the request to re-run.
     */
    companion object {
        private const val DEACTIVATE_USER_ACTION = "deactivate_user_action"
        private const val UPDATE_USER_ACTION = "update_user_action"
        private const val ADD_USER_ACTION = "add_user_action"
        private const val GET_TIME_ZONE_ACTION = "get_time_zone_action"
    }

    /**
     * On success the list goes to setTimezonesLiveData; failures get no code-specific handling and
     * go straight to handleErrorFLow.
     */
    fun getTimezones() {
        getTimeZonesUseCase.sendRequest(Unit) {
            onComplete { data ->
                setTimezonesLiveData.value = data.timezones
            }
            onError { response ->
                response.action = GET_TIME_ZONE_ACTION
                handleErrorFLow(response)
            }
            isLoading { progressStatus ->
                showLoadingProgressBar.value = progressStatus
            }
        }
    }

    fun addUser() {
        addUserUseCase.sendRequest(userWrapper) {
            onComplete {
                // ErrorWrapper serves only as a message carrier here, with just messageId filled
                // in; the message is posted before the screen is told to close.
                showMessage.value = ErrorWrapper().apply {
                    messageId = R.string.add_user_success
                }
                closeScreenLiveData.value = true
            }
            onError { response ->
                response.action = ADD_USER_ACTION
                handleUserErrors(response)
            }
            isLoading { progressStatus ->
                showLoadingProgressBar.value = progressStatus
            }
        }
    }

    /**
     * Mirrors addUser except for the success text, and shares handleUserErrors for failures.
     */
    fun updateUser() {
        updateUserUseCase.sendRequest(userWrapper) {
            onComplete {
                showMessage.value = ErrorWrapper().apply {
                    messageId = R.string.edit_user_success
                }
                closeScreenLiveData.value = true
            }
            onError { response ->
                response.action = UPDATE_USER_ACTION
                handleUserErrors(response)
            }
            isLoading { progressStatus ->
                showLoadingProgressBar.value = progressStatus
            }
        }
    }

    fun deactivateUser() {
        // A user without userCodeNum returns silently, with no request, no progress bar and no
        // message.
        if (selectedUser!!.userCodeNum== null)
            return

        deactivateUserUseCase.sendRequest(selectedUser!!.userCodeNum!!) {
            onComplete {
                // Success posts the user's full name for a confirmation instead of closing the
                // screen.
                showDeleteMessageLiveData.value = selectedUser!!.fullName
            }
            onError { response ->
                response.action = DEACTIVATE_USER_ACTION

                // Only the first error's code is checked; for example, errors with codes [5, 37]
                // end up in the user-not-found branch.
                if (response?.errors != null && response.errors!!.size > 0) {
                    when (response.errors!![0].code) {
                        // user not found
                        5 -> {

                            // Both known codes reuse the response itself as the shown message with
                            // its messageId replaced, then close the screen; any other code, or a
                            // null or empty list, goes to handleErrorFLow.
                            response.messageId = R.string.user_not_found
                            showMessage.value = response
                            closeScreenLiveData.value = true
                        }
                        // alias deactivation failed
                        48 -> {

                            response.messageId = R.string.deactivate_user_alias_failed
                            showMessage.value = response
                            closeScreenLiveData.value = true
                        }
                        else -> handleErrorFLow(response)
                    }
                } else
                    handleErrorFLow(response)
            }
            isLoading { progressStatus ->
                showLoadingProgressBar.value = progressStatus
            }
        }
    }


    /**
     * Turns the first error code into a field error instead of a general message; for example, a
     * first code of 37 sets showEmailErrorLiveData to R.string.email_exists. Null or empty errors
     * go to handleErrorFLow.
     */
    fun handleUserErrors(response: ErrorWrapper) {
        if (response.errors != null && response.errors!!.size > 0) {
            when (response.errors!![0].code) {
                // email already in use
                37 -> showEmailErrorLiveData.value =
                    R.string.email_exists
                // full name already in use
                104 -> showNameErrorLiveData.value =
                    R.string.fullname_exists
                else -> handleErrorFLow(response)
            }
        } else
            handleErrorFLow(response)
    }


    fun createUserWrapper(
        accountId: Int,
        userTypeId: Int,
        titleId: Int?,
        email: String,
        firstName: String,
        middleName: String,
        lastName: String,
        phone: String,
        alternatePhone: String,
        timezoneId: Int,
        isAdmin: Boolean
    ) {
        // Builds the add-request body keyed by accountId, with userTypeId set only on this path.
        userWrapper = UserWrapper(accountId).apply {
            this.userTypeId = userTypeId
            this.titleId = titleId
            this.email = email
            this.firstName = firstName
            this.middleName = middleName
            this.lastName = lastName
            this.phone = phone
            this.alternatePhone = alternatePhone
            this.timezoneId = timezoneId
            // The flag is sent as an int: true becomes 1 and false becomes 0.
            this.isAdmin = if (isAdmin) 1 else 0
        }
    }


    fun updateUserWrapper(
        userId: Int?,
        titleId: Int?,
        email: String,
        firstName: String,
        middleName: String?,
        lastName: String?,
        phone: String,
        alternatePhone: String,
        timezoneId: Int,
        isAdmin: Boolean?
    ) {
        // Builds the edit body keyed by a possibly null userId; userTypeId is not set, and middle
        // and last names may be null.
        userWrapper = UserWrapper(userId).apply {
            this.titleId = titleId
            this.email = email
            this.firstName = firstName
            this.middleName = middleName
            this.lastName = lastName
            this.phone = phone
            this.alternatePhone = alternatePhone
            this.timezoneId = timezoneId
        }

        // A null isAdmin leaves the field unassigned here, so the wrapper keeps the value
        // UserWrapper starts with.
        if (isAdmin != null)
            userWrapper.isAdmin = if (isAdmin) 1 else 0
    }


    /**
     * The action tag set in each onError lets the same request run again once the token refresh
     * finishes. Timezone, add, update and deactivate requests are re-run here.
     */
    override fun onRefreshTokenFinished(action: String) {
        // The base handling runs first; actions that don't match a constant below trigger nothing
        // further here.
        super.onRefreshTokenFinished(action)
        when (action) {
            GET_TIME_ZONE_ACTION -> getTimezones()
            ADD_USER_ACTION -> addUser()
            UPDATE_USER_ACTION -> updateUser()
            // A re-run reads selectedUser and userWrapper as they are at that moment, not as they
            // were when the first request failed.
            DEACTIVATE_USER_ACTION -> deactivateUser()
        }
    }
}
