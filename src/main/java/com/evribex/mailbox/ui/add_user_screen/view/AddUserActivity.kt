/*
 * Runs a screen that either creates a user or edits one passed in as the serializable "EXTRA_USER"
 * intent extra. onCreate builds the form, wires the observers, text watchers and title spinner,
 * then asks the view model for timezones. If a user is passed in, it switches the view model to
 * edit mode and fills the form. The save menu action validates the form and loads trimmed field
 * values, a title id and a timezone id into the view model before it sends the request. The view
 * model's LiveData reports field errors or completion, and completion finishes with RESULT_OK.
 */
package com.evribex.mailbox.ui.add_user_screen.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseActivity
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.CustomTextWatcherListener
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.ActivityAddUserBinding
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.ui.add_user_screen.view_model.AddUserViewModel
import com.evribex.mailbox.utils.AddUserValidationUtil
import com.evribex.mailbox.utils.Constants
import com.evribex.mailbox.utils.SwitchUserBackUtils
import com.evribex.mailbox.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddUserActivity : Hilt_AddUserActivity() {

    /**
     * Filled in initSpinner and read by initUserDate to turn a title into a position, so
     * initSpinner must run before initUserDate or the !! there throws.
     */
    var userTitleSpinnerAdapter: ArrayAdapter<String>? = null
    private lateinit var binding: ActivityAddUserBinding
    private val viewModel: AddUserViewModel by viewModels()
    /**
     * Assigned only in onCreateOptionsMenu, which is why its use is guarded by isInitialized.
     */
    private lateinit var deleteMenuItem: MenuItem
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        setupObservers()
        initEditTexts()
        initSpinner()
        // The result arrives through setTimezonesLiveData, so setupObservers has to run first for
        // the spinner to be filled.
        viewModel.getTimezones()
        val extras = intent.extras
        extras?.apply {
            // A passed-in user switches the screen to edit mode
            val user = extras.getSerializable("EXTRA_USER")
            user?.let {
                val switchUserBackUtils = SwitchUserBackUtils(
                    SharedPreferencesManager.instance.getPreferenceString(
                        "TOKEN",
                        ""
                    ), this@AddUserActivity,
                    false
                )
                // The admin checkbox is shown only when checkIfOriginalUser is true, and its
                // visibility later decides whether a role value goes with the update.
                if (!switchUserBackUtils.checkIfOriginalUser()) {
                    binding.adminCheckBox.visibility = View.GONE
                } else {
                    binding.adminCheckBox.visibility = View.VISIBLE
                }

                // Both fields must be set before handleBusinessOrIndividualUser and initUserDate,
                // which read selectedUser; the cast throws if the extra is not a UserModel.
                viewModel.editUserMode = true
                viewModel.selectedUser = it as UserModel
                handleBusinessOrIndividualUser()
                initUserDate(viewModel.selectedUser)
                // Replaces the add-user title set in initToolbar.
                val mTitle = this@AddUserActivity.findViewById<Toolbar>(R.id.toolbar)
                mTitle!!.title = getString(R.string.edit_user)
            }


        }
    }

    private fun setupObservers() {
        viewModel.setTimezonesLiveData.observe(this) {
            // Names are kept in list order, so spinner position p stands for timezone id p + 1,
            // the same mapping used on save.
            val res = ArrayList<String>()
            for (timezone in it)
                res.add(timezone.name)

            val spinnerAdapter: ArrayAdapter<String> =
                ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_dropdown_item, res
                )
            binding.timezoneSpinner.setAdapter(spinnerAdapter)
            // A new user defaults to the first timezone.
            binding.timezoneSpinner.setSelection(0)
            // Timezone ids are read as 1-based, so a user with timeZoneId 3 selects position 2; a
            // null timeZoneId throws here.
            viewModel.selectedUser?.let { selectedUser ->
                binding.timezoneSpinner.setSelection(
                    selectedUser.timeZoneId!! - 1
                )
            }
        }

        viewModel.showEmailErrorLiveData.observe(this) {
            val error = getString(it)
            showEmailError(error)
        }

        viewModel.showNameErrorLiveData.observe(this) {
            val error = getString(it)
            showNameError(error)
        }

        // Any emission ends the screen with RESULT_OK.
        viewModel.closeScreenLiveData.observe(this) {
            close()
        }

        // The emitted value is formatted into the success toast before the screen closes.
        viewModel.showDeleteMessageLiveData.observe(this) {
            UiUtils.showToast(
                this,
                getString(R.string.deactivate_user_success, it)
            )
            close()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_edit_user, menu)
        deleteMenuItem = menu.findItem(R.id.action_delete)
        // Delete is shown only when neither the signed-in user nor the edited user is restorable,
        // which needs edit mode because selectedUser is null otherwise.
        if (!viewModel.user.isRestorableUser() && viewModel.selectedUser != null &&
            !viewModel.selectedUser!!.isRestorableUser()
        )
            if (::deleteMenuItem.isInitialized) deleteMenuItem.setVisible(true)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.action_save -> {
                // Null in add mode, but it is only used in the edit branch, where validation gets
                // it as the business flag.
                val isBusiness = viewModel.selectedUser?.isBusiness()
                // The title id is looked up from the spinner's display text, or 0 when nothing is
                // selected; the spinner is filled from this map's keys, so the lookup finds its
                // key.
                val titleId: Int = if (findViewById<Spinner>(R.id.userTitleSpinner).selectedItem != null) {
                    Constants.UserTitleValueToId[findViewById<Spinner>(R.id.userTitleSpinner).selectedItem.toString()]!!
                } else {
                    0
                }
                // Converts the 0-based position to the 1-based id: position 0 gives id 1.
                val timezoneId: Int = binding.timezoneSpinner.selectedItemPosition + 1
                if (!viewModel.editUserMode) {
                    if (AddUserValidationUtil.isValidAddUser(
                            this,
                            binding,
                            false
                        )
                    ) {
                        UiUtils.hideKeyboard(this, binding.root)
                        // New users are always created with user type 0.
                        createUser(0, titleId, timezoneId)
                    }
                } else {


                    // 1 for a business user, 0 otherwise.
                    val userTypeId =
                        if (viewModel.selectedUser != null && viewModel.selectedUser!!.isBusiness()) 1 else 0
                    if (AddUserValidationUtil.isValidAddUser(this, binding, isBusiness)) {

                        // Null when the checkbox is hidden, so no admin choice from this screen is
                        // passed on.
                        viewModel.editUserRole = (
                            if (binding.adminCheckBox.visibility == View.VISIBLE) binding.adminCheckBox.isChecked else null
                        )
                        // Business users are updated without a title id.
                        if (userTypeId == 0)
                            updateUser(userTypeId, titleId, timezoneId)
                        else
                            updateUser(userTypeId, null, timezoneId)

                    }
                }
            }
            R.id.action_delete -> {
                // On OK the view model deactivates the user, and success comes back through
                // showDeleteMessageLiveData, which shows a toast and closes.
                UiUtils.showTwoOptionDialog(
                    this, getString(R.string.please_confirm),
                    getString(
                        R.string.deactivate_user_warning,
                        viewModel.selectedUser!!.fullName,
                        viewModel.selectedUser!!.fullName
                    ),
                    getString(R.string.ok), getString(R.string.cancel),
                    { dialog, _ ->
                        viewModel.deactivateUser()
                        dialog.dismiss()
                    }, { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            }
            // The home arrow goes through onBackPressed so that an edited user still produces
            // RESULT_OK.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else ->
                return super.onOptionsItemSelected(item)
        }
        // Save and delete count as handled even when validation fails.
        return true
    }

    /**
     * The wrapper loads the form values into the view model and addUser then sends them, so the
     * wrapper call must come first; for any userType other than 0 the wrapper is skipped.
     */
    private fun createUser(userType: Int, titleId: Int?, timezoneId: Int) {
        if (userType == 0) {
            viewModel.createUserWrapper(
                viewModel.user.account!!.id,
                userType,
                titleId,
                binding.emailEditText.text.toString().trim(),
                binding.firstNameEditText.text.toString().trim(),
                binding.middleNameEditText.text.toString().trim(),
                binding.lastNameEditText.text.toString().trim(),
                binding.phoneEditText.text.toString().trim(),
                binding.alternatePhoneEditText.text.toString().trim(),
                timezoneId, binding.adminCheckBox.isChecked
            )
        }
        viewModel.addUser()
    }

    /**
     * As with createUser, the wrapper fills the view model before updateUser sends the request.
     */
    private fun updateUser(userType: Int, titleId: Int?, timezoneId: Int) {
        if (userType == 0) {
            viewModel.updateUserWrapper(
                viewModel.selectedUser!!.userCodeNum,
                titleId,
                binding.emailEditText.text.toString().trim(),
                binding.firstNameEditText.text.toString().trim(),
                binding.middleNameEditText.text.toString().trim(),
                binding.lastNameEditText.text.toString().trim(),
                binding.phoneEditText.text.toString().trim(),
                binding.alternatePhoneEditText.text.toString().trim(),
                timezoneId,
                viewModel.editUserRole
            )
        } else {
            // For business users the business name goes into the first-name slot and the middle
            // and last names are null, matching initUserDate, which shows firstName as the
            // business name.
            viewModel.updateUserWrapper(
                viewModel.selectedUser!!.userCodeNum,
                titleId,
                binding.emailEditText.text.toString().trim(),
                binding.businessEditText.text.toString().trim(), null, null,
                binding.phoneEditText.text.toString().trim(),
                binding.alternatePhoneEditText.text.toString().trim(), timezoneId,
                viewModel.editUserRole
            )
        }
        viewModel.updateUser()
    }

    override fun onBackPressed() {
        // After an edit, close returns RESULT_OK instead of the default result that
        // super.onBackPressed gives.
        if (viewModel.userEdited) {
            close()
        } else {
            super.onBackPressed()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // The ActionBar title is hidden, so the toolbar's own title is what shows; onCreate
        // changes it in edit mode.
        binding.toolbar.title = getString(R.string.add_user)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.back_arrow)
    }

    /**
     * In add mode selectedUser is null, so the individual layout is shown.
     */
    private fun handleBusinessOrIndividualUser() {
        val isBusiness = viewModel.selectedUser != null && viewModel.selectedUser!!.isBusiness()
        if (isBusiness) {
            binding.individualUserLayout.visibility = View.GONE
            binding.businessUserLayout.visibility = View.VISIBLE
        } else {
            binding.individualUserLayout.visibility = View.VISIBLE
            binding.businessUserLayout.visibility = View.GONE
        }
    }

    private fun initEditTexts() {
        // Each watcher clears its field's error as soon as the text changes, which undoes errors
        // set by showEmailError or showNameError.
        binding.emailEditText.addTextChangedListener(object : CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                binding.emailInputLayout.isErrorEnabled = false
            }

        })
        binding.firstNameEditText.addTextChangedListener(object : CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                binding.firstNameInputLayout.isErrorEnabled = false
            }

        })
        binding.middleNameEditText.addTextChangedListener(object : CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                binding.middleNameInputLayout.isErrorEnabled = false
            }

        })
        binding.lastNameEditText.addTextChangedListener(object : CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                binding.lastNameInputLayout.isErrorEnabled = false
            }

        })
        binding.phoneEditText.addTextChangedListener(object : CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                binding.phoneInputLayout.isErrorEnabled = false
            }

        })
        binding.alternatePhoneEditText.addTextChangedListener(object : CustomTextWatcherListener() {
            override fun getTextWhileChange(text: String) {
                binding.alternatePhoneInputLayout.isErrorEnabled = false
            }

        })
    }

    private fun initSpinner() {
        val res = ArrayList<String>()
        // Spinner order follows the map's key order, and initUserDate maps back through
        // UserTitleIdToValue.
        val keys: Set<String> = Constants.UserTitleValueToId.keys
        for (key in keys)
            res.add(key)

        userTitleSpinnerAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item, res
        )
        findViewById<Spinner>(R.id.userTitleSpinner).adapter = userTitleSpinnerAdapter
        findViewById<Spinner>(R.id.userTitleSpinner).setSelection(0)
    }

    private fun initUserDate(user: UserModel?) {
        if (user == null)
            return
        binding.emailEditText.setText(user.email)
        binding.firstNameEditText.setText(user.firstName)
        binding.middleNameEditText.setText(user.middleName)
        binding.lastNameEditText.setText(user.lastName)
        // A business user's name is kept in firstName.
        binding.businessEditText.setText(user.firstName)
        binding.phoneEditText.setText(user.phone)
        binding.alternatePhoneEditText.setText(user.alternatePhone)
        binding.adminCheckBox.isChecked = user.isAdminUser()
        // Turns the title id into display text and then into a position in the adapter.
        val titleValue = Constants.UserTitleIdToValue[user.title_id]
        binding.userTitleSpinner.setSelection(userTitleSpinnerAdapter!!.getPosition(titleValue))
    }

    private fun showEmailError(error: String) {
        binding.emailInputLayout.error = error
        binding.emailInputLayout.requestFocus()
    }

    /**
     * The same message goes to both name fields; focus ends on the last name field because it is
     * requested last.
     */
    private fun showNameError(error: String) {
        binding.firstNameInputLayout.error = error
        binding.firstNameInputLayout.requestFocus()
        binding.lastNameInputLayout.error = error
        binding.lastNameInputLayout.requestFocus()
    }

    private fun close() {
        // An empty Intent is enough because the caller gets only the result code.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Gives the base activity this screen's view model.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getActivityBinding(): View {
        return binding.root
    }
}
