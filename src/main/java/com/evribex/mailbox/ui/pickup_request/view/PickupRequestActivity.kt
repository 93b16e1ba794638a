/*
 * Runs the screen where a user requests pickup of a mail item, choosing between two request types,
 * a date, a 30-minute time slot and an optional comment. onCreate copies intent extras into the
 * view model, wires the toolbar, slot grid, observers and listeners, and on a fresh start asks the
 * view model for items and store data. When store business days arrive, the date picker is built
 * and fed its first day, which fills the slot grid. Selections live in view model fields that
 * pickupItemAction reads on submit, and outcomes return to the caller through setResult extras
 * before finishing.
 */
package com.evribex.mailbox.ui.pickup_request.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseActivity
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.CustomTextWatcherListener
import com.evribex.mailbox.databinding.ActivityPickupRequestBinding
import com.evribex.mailbox.model.model.StoreModel
import com.evribex.mailbox.ui.pickup_request.adapter.PickupTimeShiftAdapter
import com.evribex.mailbox.ui.pickup_request.view_model.PickupRequestViewModel
import com.evribex.mailbox.utils.DateTimeFormatUtils
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity passes itself to DatePickerDialog.newInstance, so both user picks and the forced
 * first call in initDatePicker arrive in onDateSet.
 */
@AndroidEntryPoint
class PickupRequestActivity : Hilt_PickupRequestActivity(), DatePickerDialog.OnDateSetListener {

    private lateinit var binding: ActivityPickupRequestBinding

    private val viewModel: PickupRequestViewModel by viewModels()

    private lateinit var pickupTimeShiftAdapter: PickupTimeShiftAdapter
    /**
     * Created only after store business days load; the date text click checks isInitialized, so
     * earlier taps do nothing.
     */
    lateinit var datePickerDialog: DatePickerDialog

    override fun getBaseViewModel(): BaseViewModel = viewModel
    override fun getActivityBinding(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickupRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both extras fall back to 0 when the caller did not supply them.
        viewModel.isOnlyOnePickupItem = intent.getIntExtra("is_only_one_item", 0)
        viewModel.pickupItemId = intent.getIntExtra("ITEM_ID", 0)

        // Get the list of pickup items requests that were successfully completed
        intent.getIntegerArrayListExtra("pickup_item_request_completed")?.let { list ->
            viewModel.pickupItemIdsList.addAll(list)
        }

        // initAdapter must run before initRecycler, which attaches the lateinit adapter, and
        // observers are registered before the loads below start.
        initToolbar()
        initAdapter()
        initRecycler()
        setupObservers()
        setupClickListeners()
        addWatchListeners()

        // Loading runs only on first creation; after a configuration change the view model
        // obtained through viewModels() keeps its data.
        if (savedInstanceState == null) {
            viewModel.getPickupItems()
            viewModel.getStoreData()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.back_arrow)
        }

        binding.toolbar.title = getString(R.string.nav_pickup_request)
    }

    /**
     * Styles the checked option and dims the other, stores type 0 or 1, and shows that option's
     * section only when its flag is set and work days exist; with neither button checked nothing
     * changes.
     */
    private fun setupViews() {
        if (binding.addMailRadioBtn.isChecked) {
            handleRadioBtnStyle(binding.addMailRadioBtn, R.drawable.add_mail, R.color.address_text_color)
            handleRadioBtnStyle(binding.mailAlreadyPickedRadioBtn, R.drawable.mail_picked_dimmed, R.color.radio_text_dimmed)
            binding.mailAlreadyPickedConstraintLayout.isVisible = false
            viewModel.type = 0
            // For example, isShowDatePicker true with an empty workDaysList hides the section, yet
            // isNewPickupRequestedFromView below is still set to 1.
            binding.addMailConstraintLayout.visibility = isVisible(viewModel.isShowDatePicker && !viewModel.workDaysList.isEmpty())
            viewModel.isNewPickupRequestedFromView = if (viewModel.isShowDatePicker) 1 else 0
        }

        if (binding.mailAlreadyPickedRadioBtn.isChecked) {
            handleRadioBtnStyle(binding.mailAlreadyPickedRadioBtn, R.drawable.mail_picked, R.color.address_text_color)
            handleRadioBtnStyle(binding.addMailRadioBtn, R.drawable.add_mail_dimmed, R.color.radio_text_dimmed)
            binding.addMailConstraintLayout.isVisible = false
            viewModel.type = 1
            binding.mailAlreadyPickedConstraintLayout.visibility = isVisible(viewModel.isShowComment && !viewModel.workDaysList.isEmpty())
            viewModel.isNewPickupRequestedFromView = if (viewModel.isShowComment) 1 else 0
        }
    }

    /**
     * Runs on the main thread from the business days observer, with today already moved to the
     * first available day.
     */
    fun initDatePicker(today: Calendar) {
        datePickerDialog = DatePickerDialog.newInstance(this, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))

        datePickerDialog.apply {
            firstDayOfWeek = Calendar.SUNDAY
            // Calling the listener directly sets pickupDate, the selected business day and the
            // slot grid for the first day before the user ever opens the dialog.
            onDateSetListener.onDateSet(datePickerDialog, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
            version = DatePickerDialog.Version.VERSION_2
            // Must follow creation, since setDatePickerRanges writes to the datePickerDialog
            // field.
            setDatePickerRanges(today)
        }
    }

    private fun setupClickListeners() {
        // Any change of request type hides the keyboard and reapplies visibility and type.
        binding.pickupRequestRadioGrp.setOnCheckedChangeListener { _, _ ->
            UiUtils.hideKeyboard(this, binding.root)
            setupViews()
        }

        binding.datePickerTextView.apply {
            setOnClickListener {
                if (this@PickupRequestActivity::datePickerDialog.isInitialized)
                    datePickerDialog.show(supportFragmentManager, "DatePickerDialog")
            }
        }
    }

    private fun initAdapter() {
        // Guards against replacing an adapter the recycler already holds.
        if (::pickupTimeShiftAdapter.isInitialized) return

        // The adapter hands back the "h:mm a" label built in generateTimeListForToday; the view
        // model keeps its 24-hour form.
        pickupTimeShiftAdapter = PickupTimeShiftAdapter { timeSlot ->
            viewModel.selectedTimeSlot = DateTimeFormatUtils.convertTimeTo24HourFormat(timeSlot)
        }
    }

    private fun initRecycler() {
        // Four slot labels per row.
        val layoutManager = GridLayoutManager(this, 4)
        with(binding.selectTimeSlotRecyclerView) {
            this.layoutManager = layoutManager
            this.adapter = pickupTimeShiftAdapter
        }
    }

    private fun setupObservers() {
        viewModel.apply {
            updateViewsLiveData.observe(this@PickupRequestActivity) {
                setupViews()
            }

            // Returns under the same extra key that onCreate reads, so the caller can pass the
            // updated value back on its next launch.
            pickupRequestSuccessLiveData.observe(this@PickupRequestActivity) {
                setResult(
                    RESULT_OK,
                    Intent().putExtra(
                        "pickup_item_request_completed",
                        pickupItemRequestCompleted
                    )
                )
                finish()
            }

            storeBusinessDaysListLiveData.observe(this@PickupRequestActivity) {
                // The first available day is computed on the IO dispatcher, the dialog is built on
                // Main, and setSelectableDays then runs back on IO with the new dialog.
                lifecycleScope.launch(Dispatchers.IO) {
                    val today = getFirstAvailableDay()
                    withContext(Dispatchers.Main) {
                        initDatePicker(today)
                    }
                    setSelectableDays(datePickerDialog)
                }
            }

            pickupRequestFailed.observe(this@PickupRequestActivity) {
                // A failed request triggers a reload of the mail item data.
                getMailItemData()
            }

            mailItemIsTrashed.observe(this@PickupRequestActivity) {
                UiUtils.showToast(
                    this@PickupRequestActivity,
                    getString(R.string.an_error_happened_while_processing)
                )
                // Report the trashed mail item to the caller and close
                setResult(RESULT_OK, Intent().putExtra("pickup_item_is_trashed", 1))
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_submit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home hides the keyboard and closes; submit needs a connection and, where a comment field is
     * shown, a valid comment before pickupItemAction is called.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                UiUtils.hideKeyboard(this, binding.root)
                finish()
            }

            R.id.action_submit -> {
                if (!NetworkUtils.isNetworkConnected(this)) {
                    UiUtils.showToast(this, getString(R.string.error_no_internet_connection))
                    return false
                }

                // Also copies the visible comment into viewModel.comment; null means no comment
                // section is active, so validation is skipped and the stored comment is left as it
                // was.
                val commentTextLayout = extractCommentFromTextView()

                if (commentTextLayout != null && !isValidComment(commentTextLayout)) {
                    return false
                }

                viewModel.pickupItemAction()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleRadioBtnStyle(radioBtn: RadioButton, @DrawableRes drawableRes: Int, @ColorRes textColorRes: Int) {
        // Sets only the start drawable at its intrinsic size; zeros clear the other three sides.
        radioBtn.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
        radioBtn.setTextColor(this.getColor(textColorRes))
    }

    /**
     * The range spans nine days, today through today plus eight; Calendar's lenient set rolls over
     * the month, so day 28 of a 31-day month plus 8 gives 36, which becomes day 5 of the next
     * month.
     */
    private fun setDatePickerRanges(today: Calendar) {
        val nextWeek = today.clone() as Calendar
        val dayOfMonth = today.get(Calendar.DAY_OF_MONTH) + 8
        datePickerDialog.minDate = today

        nextWeek.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        datePickerDialog.maxDate = nextWeek
    }

    /**
     * monthOfYear is zero-based, so month index 2 and day 7 produce "-03-" and "-07" in the
     * yyyy-MM-dd string.
     */
    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        viewModel.pickupDate = "$year-${addZeroOrNot(monthOfYear + 1)}-${addZeroOrNot(dayOfMonth)}"

        val calendar = Calendar.getInstance()
        calendar.set(year, monthOfYear, dayOfMonth)
        viewModel.selectedDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // Must run before fillShiftsArray, which reads viewModel.selectedBusinessDay.
        getSelectedBusinessDay()

        // True for any chosen day-of-month other than today's, which tells
        // generateTimeListForToday to skip the notice-period filter.
        viewModel.isSameDayNextWeek = dayOfMonth != Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        fillShiftsArray()

        binding.datePickerTextView.text = DateTimeFormatUtils.formatDate(year, monthOfYear, dayOfMonth)
    }

    /**
     * Pads single digits, so 3 becomes "03" and 12 stays "12".
     */
    private fun addZeroOrNot(date: Int) = if (date <= 9) "0$date" else date.toString()

    /**
     * Lists every 30-minute mark from timeFrom to timeTo inclusive; 09:00 to 11:00 gives 120
     * minutes, 4 intervals and five labels, 9:00 AM through 11:00 AM.
     */
    private fun generateTimeListForToday(
        timeFrom: String,
        timeTo: String,
        selectedBusinessDay: StoreModel.StoreBusinessDays,
    ): MutableList<String> {
        var startTime = LocalTime.parse(timeFrom)
        val endTime = LocalTime.parse(timeTo)
        val noticePeriodTime = viewModel.addNoticePeriodForToday(selectedBusinessDay)
        // A span that is not a multiple of 30 is truncated: 09:00 to 10:15 gives 75 / 30 = 2, so
        // the last label is 10:00 AM; an end before the start gives a negative count and an empty
        // list.
        val difference = ChronoUnit.MINUTES.between(startTime, endTime)
        val numberOfIntervals = difference / 30

        val timeList = mutableListOf<String>()

        // Loop to generate times with 30-minute intervals
        for (i in 0..numberOfIntervals) {
            // The AM/PM text follows the default locale.
            val formatter = DateTimeFormatter.ofPattern("h:mm a")
            val formattedTime = startTime.format(formatter)

            if (viewModel.isSameDayNextWeek)
                timeList.add(formattedTime)
            else if (startTime.compareTo(noticePeriodTime) > 0)
                timeList.add(formattedTime)

            startTime = startTime.plusMinutes(30)
        }
        return timeList
    }

    /**
     * Appends each shift's slots in shift order, inserting at the current size, then replaces the
     * adapter's slots and passes it the store's current hour.
     */
    private fun fillShiftsArray() {
        val storeTimeList = mutableListOf<String>()
        viewModel.selectedBusinessDay.storeBusinessShifts.forEach {
            storeTimeList.addAll(
                storeTimeList.size,
                generateTimeListForToday(
                    it.timeFrom,
                    it.timeTo,
                    viewModel.selectedBusinessDay
                )
            )
        }

        pickupTimeShiftAdapter.addShifts(storeTimeList)
        pickupTimeShiftAdapter.setStoreCurrTimeInHours(viewModel.storeCurrTimeInHours)
    }

    /**
     * If several entries share the day, the last one wins; if none match, the previous
     * selectedBusinessDay stays in place.
     */
    private fun getSelectedBusinessDay() {
        viewModel.workDaysList.forEach {
            if (viewModel.selectedDayOfWeek == it.day) viewModel.selectedBusinessDay = it
        }
    }

    private fun extractCommentFromTextView(): TextInputLayout? {
        return if (binding.addMailRadioBtn.isChecked && viewModel.isShowDatePicker) {
            viewModel.comment = binding.addMailAddCommentEditText.text.toString()
            binding.addMailAddCommentEditTextLayout
        } else if (binding.mailAlreadyPickedRadioBtn.isChecked && viewModel.isShowComment) {
            viewModel.comment = binding.mailAlreadyAddCommentEditText.text.toString()
            binding.mailAlreadyAddCommentEditTextLayout
        } else null
    }

    /**
     * Typing in either comment field clears the error that isValidComment set on its layout.
     */
    private fun addWatchListeners() {
        binding.addMailAddCommentEditText.addTextChangedListener(object : CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                binding.addMailAddCommentEditTextLayout.run { error = "" }
            }
        })

        binding.mailAlreadyAddCommentEditText.addTextChangedListener(object :
            CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                binding.mailAlreadyAddCommentEditTextLayout.run { error = "" }
            }
        })
    }

    /**
     * A comment over 255 characters sets an error but still reaches the character check, whose
     * failure replaces that message; an empty comment passes both checks.
     */
    private fun isValidComment(commentTextLayout: TextInputLayout): Boolean {
        var retVal = true

        if (viewModel.comment.length > 255) {
            commentTextLayout.error = getString(R.string.comment_should_not_be)
            retVal = false
        }

        // Comment should be only latin lang
        if (!"^[\\p{IsLatin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$".toRegex().matches(viewModel.comment)) {
            commentTextLayout.error = getString(R.string.latin_and_symbols_available_format)
            return false
        }

        return retVal
    }

    /**
     * Maps a flag to VISIBLE or GONE, so hidden sections take no layout space.
     */
    private fun isVisible(show: Boolean) = if (show) View.VISIBLE else View.GONE
}
