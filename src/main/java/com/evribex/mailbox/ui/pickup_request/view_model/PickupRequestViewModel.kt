/*
 * Backs a pickup-request screen: it loads the user's store settings, then the items waiting for
 * pickup, and finally submits a pickup request built from public fields that the view writes
 * directly. getStoreData has to run first, because it fills noticePeriod, the store time zone and
 * workDaysList, and only then chains into getPickupItems, which sets the date-picker and comment
 * visibility flags. The date helpers read workDaysList and noticePeriod, so they give usable
 * results only after that load. Each request reports progress through showLoadingProgressBar.
 * Failures passed to handleErrorFLow carry an action name, and onRefreshTokenFinished uses that
 * name to rerun the same call.
 */
package com.evribex.mailbox.ui.pickup_request.view_model

import androidx.lifecycle.MutableLiveData
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.domain.pickupUseCases.GetMailItemUseCase
import com.evribex.mailbox.domain.pickupUseCases.GetPickupItemsUseCase
import com.evribex.mailbox.domain.pickupUseCases.GetStoreDataUseCase
import com.evribex.mailbox.domain.pickupUseCases.PickupItemUseCase
import com.evribex.mailbox.model.model.StoreModel
import com.evribex.mailbox.model.model.StoreWrapper
import com.evribex.mailbox.model.model.body.PickupRequestBody
import com.evribex.mailbox.model.model.wrapper.PickupRequestWrapper
import com.evribex.mailbox.utils.DateTimeFormatUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.time.LocalTime
import java.util.Calendar
import javax.inject.Inject

class PickupRequestViewModel @Inject constructor(
    private val getStoreDataUseCase: GetStoreDataUseCase,
    private val getPickupItemsUseCase: GetPickupItemsUseCase,
    private val pickupItemUseCase: PickupItemUseCase,
    private val getMailItemUseCase: GetMailItemUseCase
) : BaseViewModel() {
    /**
     * Set by addNoticePeriodToTime when adding the notice period wraps past midnight, and read
     * straight after that call by isShiftsOverForToday.
     */
    private var isNextDay = false

    /**
     * Notice period in hours, since it is multiplied by 60 and added as minutes. It stays null
     * when the store sends none or an empty string, and null turns off the same-day check in
     * getFirstAvailableDay.
     */
    var noticePeriod: Float? = null
    lateinit var selectedBusinessDay: StoreModel.StoreBusinessDays
    var selectedDayOfWeek = 0
    var selectedTimeSlot: String = ""
    var type = 0
    var pickupDate: String = ""
    var appointmentData: String? = null
    var pickupItemId = 0
    var timeZoneOffset = 0
    var timeZoneText: String = ""
    var comment: String = ""
    /**
     * Set to 1 only after a pickup response with status 1 and non-empty data.
     */
    var pickupItemRequestCompleted = 0
    var isNewPickupRequestedFromView = 0
    var isShowDatePicker = false
    var isShowComment = false
    /**
     * A value of 1 sends only pickupItemId and 0 sends pickupItemIdsList; any other value sends an
     * empty id list.
     */
    var isOnlyOnePickupItem = 0
    var pickupItemIdsList: MutableList<Int> = mutableListOf()
    var page = 1
    /**
     * Holds the non-holiday business days in the order the store sent them. When it is empty,
     * pickupItemAction sends no comment and no appointment.
     */
    var workDaysList: MutableList<StoreModel.StoreBusinessDays> = mutableListOf()
    var storeCurrTimeInHours: String = ""
    var isSameDayNextWeek = false

    val storeBusinessDaysListLiveData: MutableLiveData<List<StoreModel.StoreBusinessDays>> by lazy { MutableLiveData() }
    val updateViewsLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val pickupRequestSuccessLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val pickupRequestFailed: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val mailItemIsTrashed: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    companion object {
        private const val GET_STORE_DATA_ACTION = "get_store_data_action"
        private const val GET_PICKUP_ITEMS_ACTION = "get_pickup_items_action"
        private const val PICKUP_ITEM_ACTION = "pickup_item_action"
        private const val GET_MAIL_ITEM_DATA_ACTION = "get_mail_item_data_action"
    }

    fun getStoreData() {
        // The !! throws if the user has no store. The main address is requested because the time
        // zone fields below are read from it.
        val storeRequestBody = StoreWrapper(user.store!!.id)
            .apply {
                withBusinessDays = 1
                withMainAddress = 1
            }
        showLoadingProgressBar.value = true

        getStoreDataUseCase.sendRequest(storeRequestBody) {
            onComplete { responseData ->
                responseData.store?.let { availableStore ->
                    if (!responseData.store.notice_period.isNullOrEmpty()) noticePeriod = responseData.store.notice_period.toFloat()
                    timeZoneOffset = responseData.store.main_service_site.mainAddress.timeZone.hoursNumber
                    timeZoneText = responseData.store.main_service_site.mainAddress.timeZone.timeZoneText
                    fillInWorkDaysList(availableStore.store_business_days)
                    // Posts the full list, holidays included, but only when at least one
                    // non-holiday day exists.
                    if (workDaysList.isNotEmpty()) storeBusinessDaysListLiveData.value = availableStore.store_business_days
                    // Pickup items are loaded only after store data has arrived and the store is
                    // non-null, so the visibility flags are set after the work days are known.
                    getPickupItems()
                }
            }

            onError { responseError -> handleErrorFLow(responseError.apply { action = GET_STORE_DATA_ACTION }) }

            isLoading { isLoading -> showLoadingProgressBar.value = isLoading }
        }
    }

    fun getPickupItems() {
        val pickupItemsRequestBody = PickupRequestWrapper(
            page = page,
            mailOperationStatusesList = mutableListOf(22, 73, 24, 75),
            typesList = mutableListOf(0, 1)
        )
        getPickupItemsUseCase.sendRequest(pickupItemsRequestBody) {
            onComplete { responseData ->
                if (responseData.pickedUpItemsResponseData.pickedUpItem.isNotEmpty()) {
                    if (responseData.pickedUpItemsResponseData.pickedUpItem.size > 1) {
                        setVisibility(isShowDatePicker = false, isShowComment = false)
                    } else when {
                        responseData.pickedUpItemsResponseData.pickedUpItem[0].type == 0 -> {
                            setVisibility(isShowDatePicker = false, isShowComment = true)
                        }
                        responseData.pickedUpItemsResponseData.pickedUpItem[0].type == 1 -> {
                            setVisibility(isShowDatePicker = true, isShowComment = false)
                        }
                    }
                } else setVisibility(isShowDatePicker = true, isShowComment = true)
                // Fires in every success case, after the flags have been set.
                updateViewsLiveData.value = true
            }

            onError { responseError -> handleErrorFLow(responseError.apply { action = GET_PICKUP_ITEMS_ACTION }) }

            isLoading { isLoading -> showLoadingProgressBar.value = isLoading }
        }
    }

    fun setVisibility(isShowDatePicker: Boolean, isShowComment: Boolean) {
        this.isShowDatePicker = isShowDatePicker
        this.isShowComment = isShowComment
    }

    fun pickupItemAction() {
        val ids: MutableList<Int> = mutableListOf()
        when (isOnlyOnePickupItem) {
            1 -> ids.add(pickupItemId)
            0 -> ids.addAll(pickupItemIdsList)
        }
        // An appointment is sent only for type 0 when the view asked for a new pickup, as
        // pickupDate and selectedTimeSlot joined by one space. It is also stored in
        // appointmentData.
        val body = if (workDaysList.isNotEmpty()) {
            appointmentData =
                if (type == 0 && isNewPickupRequestedFromView == 1) "$pickupDate $selectedTimeSlot"
                else null
            PickupRequestBody(
                comment = comment,
                type = type,
                isNewPickupRequestedFromView = isNewPickupRequestedFromView,
                idsList = ids,
                appointmentDate = appointmentData,
                timeZone = timeZoneText
            )
        }
        else PickupRequestBody(
            comment = null,
            type = type,
            isNewPickupRequestedFromView = isNewPickupRequestedFromView,
            idsList = ids,
            appointmentDate = null,
            timeZone = timeZoneText
        )

        pickupItemUseCase.sendRequest(body) {
            onComplete {
                // A response with a status other than 1 but non-empty data fires neither event.
                if (it.status == 1 && it.data.isNotEmpty()) {
                    pickupItemRequestCompleted = 1
                    pickupRequestSuccessLiveData.value = true
                }
                else if (it.data.isEmpty())
                    pickupRequestFailed.value = true
            }

            onError { responseError ->
                when (responseError.errors?.get(0)?.code) {
                    295 -> {
                        responseError.messageId = R.string.invalid_appointment_date_or_time
                        showMessage.value = responseError
                    }
                    296 -> {
                        responseError.messageId = R.string.inconsistent_pickup_request
                        showMessage.value = responseError
                    }
                    422 -> {
                        responseError.messageId = R.string.invalid_inputs
                        showMessage.value = responseError
                    }
                    85 -> {
                        responseError.messageId = R.string.pickup_in_progress_error
                        showMessage.value = responseError
                    }
                    123 -> {
                        responseError.messageId = R.string.consent_required
                        showMessage.value = responseError
                    }
                    else -> handleErrorFLow(responseError.apply { action = PICKUP_ITEM_ACTION })
                }
            }

            isLoading { isLoading -> showLoadingProgressBar.value = isLoading }
        }
    }

    fun getMailItemData() {
        // pickupItemId must be set before this call. An event fires only for a trashed item; a
        // null or non-trashed item produces nothing.
        getMailItemUseCase.sendRequest(pickupItemId) {
            onComplete {
                it.mailItem?.let { mailItem ->
                    if (mailItem.isTrashed)
                        mailItemIsTrashed.value = true
                }
            }

            onError { responseError -> handleErrorFLow(responseError.apply { action = GET_MAIL_ITEM_DATA_ACTION }) }

            isLoading { isLoading -> showLoadingProgressBar.value = isLoading }
        }
    }


    internal fun fillInWorkDaysList(storeBusinessDays: ArrayList<StoreModel.StoreBusinessDays>) {
        // Starts a fresh list so repeated loads don't pile up duplicates. The input order is kept,
        // and getFirstAvailableDay depends on that order.
        workDaysList = arrayListOf()
        for (days in storeBusinessDays) if (!days.isHoliday) workDaysList.add(days)
    }

    //GET FIRST TIME AVAILABLE DAY
    fun getFirstAvailableDay(): Calendar {
        val calendar = Calendar.getInstance()
        var firstAvailableDay : Calendar? = null

        // Today qualifies only when noticePeriod is set, today's weekday is a work day, and its
        // shifts are not over once the notice period is added. In that case the calendar is
        // returned holding the current time.
        val noticePeriodIsActive =
            noticePeriod?.let {
                val workDay = workDaysList.find { storeBusinessDay -> calendar[Calendar.DAY_OF_WEEK] == storeBusinessDay.day }
                workDay?.let { !isShiftsOverForToday(it) } ?: false
            } ?: false

        if (noticePeriodIsActive) return calendar

        // Relies on workDaysList being in ascending Calendar day order (Sunday = 1). Walking it
        // reversed leaves firstAvailableDay on the earliest work day after today. With today Tuesday (3)
        // and work days 2, 4, 6, Friday is set first, then Wednesday overwrites it, so Wednesday
        // (+1) is returned.
        for (day in workDaysList.reversed()) {
            if (calendar[Calendar.DAY_OF_WEEK] < day.day) {
                // Calendar is lenient by default, so a day past month end rolls over. For example,
                // the 30th of a 30-day month plus 1 becomes the 1st of the next month.
                firstAvailableDay = (Calendar.getInstance()).apply {
                    set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) + (day.day - get(Calendar.DAY_OF_WEEK)))
                }
            }
        }

        // No work day falls later this week, so the first listed work day of next week is used.
        // This throws if workDaysList is empty.
        if (firstAvailableDay == null ) {
            firstAvailableDay = Calendar.getInstance().apply {
                // Example: today is Friday (6) and the first work day is Monday (2), so 7-(6-2)=3
                // and the result is next Monday. If today is itself that first work day, 7 days
                // are added.
                add(Calendar.DAY_OF_MONTH, 7 - (get(Calendar.DAY_OF_WEEK) - workDaysList[0].day)) }
        }
        return firstAvailableDay
    }

    private fun addNoticePeriodToTime() : String {
        // LocalTime.parse accepts only ISO time text, such as 14:05 or 14:05:30.
        val currentTime = LocalTime.parse(DateTimeFormatUtils.getCurrentTimeInTimeZone(timeZoneText))
        // Only called from inside noticePeriod?.let, so noticePeriod is non-null here. A value of
        // 1.5 gives 90 minutes, so 23:00 becomes 00:30, which is before 23:00 and sets isNextDay.
        val newTime = currentTime.plusMinutes((noticePeriod!!*60).toLong())
        isNextDay = newTime.isBefore(currentTime)

        // LocalTime.toString drops seconds when they are zero, for example 14:05, and
        // isShiftsOverForToday compares this text with the shift end times.
        return newTime.toString()
    }

    fun addNoticePeriodForToday(selectedWorkDay: StoreModel.StoreBusinessDays): LocalTime {
        // This local shadows the field and converts hours to minutes; a null notice period adds 0.
        val noticePeriod = noticePeriod?.times(60)?.toLong() ?: 0L

        val currentDay = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
        val currentDate = Calendar.getInstance()[Calendar.DAY_OF_MONTH]

        // Subtracting and re-adding currentDate reduces the check to selectedWorkDay.day ==
        // currentDay. Only today gets the notice period added; any other day returns the current
        // store time unchanged.
        return if (selectedWorkDay.day- currentDay+currentDate == currentDate) {
            val currentTime = LocalTime.parse(DateTimeFormatUtils.getCurrentTimeInTimeZone(timeZoneText))
            currentTime.plusMinutes(noticePeriod)
        } else LocalTime.parse(DateTimeFormatUtils.getCurrentTimeInTimeZone(timeZoneText))
    }

    // Decided by the last shift of the day: over when it ends before the time plus notice period
    private fun isShiftsOverForToday(workDay: StoreModel.StoreBusinessDays): Boolean {
        val time = addNoticePeriodToTime()
        if (isNextDay) return true
        var isOver = false
        // The comparison is between strings, so it orders times correctly only when both are
        // zero-padded 24-hour text.
        for (shift in workDay.storeBusinessShifts) isOver = shift.timeTo < time
        return isOver
    }

    //SET SELECTABLE DAYS OF WEEK IN DATE PICKER
    fun setSelectableDays(dpd: DatePickerDialog) {
        // Each computed date is put at the front of daysList, and selectableDays is reassigned
        // after every insertion, so the last assignment holds them all. Example: if today is
        // Wednesday (4), work day Monday (2) gives 7-(4-2)=5 days ahead, and Friday (6) gives 2
        // days ahead. A work day that falls on today's weekday adds both today and the same day
        // next week.
        val daysList: MutableList<Calendar> = mutableListOf()
        var calendar = Calendar.getInstance()
        val day = Calendar.getInstance()

        for (day_ in workDaysList) {
            if (day[Calendar.DAY_OF_WEEK] == day_.day) {
                calendar = (day.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day[Calendar.DAY_OF_MONTH] + 7) }
                daysList.add(0, calendar)
                dpd.selectableDays = daysList.toTypedArray()
            }
            if (day[Calendar.DAY_OF_WEEK] > day_.day) {
                val calculateDays = 7 - (day[Calendar.DAY_OF_WEEK] - day_.day)
                calendar = (day.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day[Calendar.DAY_OF_MONTH] + calculateDays) }
            } else {
                calendar = (day.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day[Calendar.DAY_OF_MONTH] + (day_.day - day[Calendar.DAY_OF_WEEK])) }
                daysList.add(0, calendar)
                dpd.selectableDays = daysList.toTypedArray()
            }
            daysList.add(0, calendar)
            dpd.selectableDays = daysList.toTypedArray()
        }
    }

    override fun onRefreshTokenFinished(action: String) {
        // The parent handles the refresh first. After that, only the request named by action runs
        // again, and unknown actions trigger nothing more.
        super.onRefreshTokenFinished(action)
        when(action) {
            GET_MAIL_ITEM_DATA_ACTION -> getMailItemData()
            PICKUP_ITEM_ACTION -> pickupItemAction()
            GET_STORE_DATA_ACTION -> getStoreData()
            GET_PICKUP_ITEMS_ACTION -> getPickupItems()
        }
    }
}
