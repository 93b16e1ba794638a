/*
 * Decides at launch whether to send the user to home, to login or to show a four-page intro
 * carousel with sign-up and login buttons. onCreate styles the status bar, inflates the layout,
 * starts an anonymous Firebase sign-in in the background, then checks the stored TOKEN and
 * USER_OBJECT preferences before building the pager. When an account switch is pending, the intro
 * content is hidden behind a loading indicator until SwitchUserBackUtils reports back, and both of
 * its callbacks lead to startHomeActivity. The last viewed page is kept in a companion field so
 * that a later instance of this screen reopens on that page.
 */
package com.evribex.mailbox.ui.intro_screen.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evribex.mailbox.Interfaces.OnSwitchBackUserListener
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.ActivityIntroBinding
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.intro_screen.adapter.IntroViewPagerAdapter
import com.evribex.mailbox.ui.signup_address_screen.view.SignUpAddressesActivity
import com.evribex.mailbox.utils.SwitchUserBackUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity() {
    companion object {
        /**
         * Lives in the companion, so it outlives this activity instance and is shared by every
         * later one in the same process; with four pages it holds 0 to 3, and it stays at its last
         * value until resetPagerPosition sets it back to 0.
         */
        private var pagerPosition = 0

        fun resetPagerPosition() {
            pagerPosition = 0
        }
    }

    private lateinit var binding: ActivityIntroBinding
    private var introViewPagerAdapter: IntroViewPagerAdapter? = null
    private val viewModel by viewModels<BaseViewModel>()
    /**
     * Hands the activity-scoped view model to the base class, which reads it for shared state such
     * as the loading indicator toggled through showLoadingProgressBar.
     */
    override val baseViewModel: BaseViewModel
        get() = viewModel
    override val activityBinding: View
        get() = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // let the window draw the status bar background itself
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // white status bar with dark icons where supported, otherwise transparent black
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = resources.getColor(R.color.white)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.statusBarColor = resources.getColor(R.color.transparent_black)
        }

        binding = ActivityIntroBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The login check runs before the pager is built, so on the first pass through
        // checkIfIntroEnabled the adapter is still null and pagerPosition is not overwritten.
        handleFireBase()
        checkIfUserLoggedIn()
        initViewPager()
        setupClickListeners()
    }

    private fun handleFireBase() {
        // Sign-in completes asynchronously and does not hold up the rest of onCreate; on failure,
        // or if no current user is available, nothing is stored and no error is shown.
        FirebaseAuth.getInstance().let { mAuth ->
            mAuth.signInAnonymously().addOnCompleteListener {
                if (it.isSuccessful) {
                    val authorId = mAuth.currentUser?.uid
                    if (authorId != null) {
                        SharedPreferencesManager.instance.setPreferenceString(
                            "AUTHOR_ID",
                            authorId
                        )
                    }
                }
            }

        }
    }

    private fun initViewPager() {
        // Keeps a second call from replacing the adapter and resetting the pages.
        if (introViewPagerAdapter != null) {
            return
        }

        val introPages = arrayListOf<IntroViewPagerAdapter.IntroPage>()
        val introPageOneTitle = getString(R.string.intro_page_one_title)
        val introPageOneDescription = getString(R.string.intro_page_one_description)
        introPages.add(IntroViewPagerAdapter.IntroPage(R.drawable.logo, introPageOneTitle, introPageOneDescription))

        val introPageTwoTitle = getString(R.string.intro_page_two_title)
        val introPageTwoDescription = getString(R.string.intro_page_two_description)
        introPages.add(IntroViewPagerAdapter.IntroPage(R.drawable.into_24h, introPageTwoTitle, introPageTwoDescription))

        val introPageThreeTitle = getString(R.string.intro_page_three_title)
        val introPageThreeDescription = getString(R.string.intro_page_three_description)
        introPages.add(IntroViewPagerAdapter.IntroPage(R.drawable.intro_world, introPageThreeTitle, introPageThreeDescription))

        val introPageFourTitle = getString(R.string.intro_page_four_title)
        val introPageFourDescription = getString(R.string.intro_page_four_description)
        introPages.add(IntroViewPagerAdapter.IntroPage(R.drawable.intro_mobile, introPageFourTitle, introPageFourDescription))

        introViewPagerAdapter = IntroViewPagerAdapter(introPages)

        binding.introViewPager.adapter = introViewPagerAdapter
        // Restores the page saved earlier, e.g. 2 if the user last left from the third page.
        binding.introViewPager.currentItem = pagerPosition

        binding.introTabs.setupWithViewPager(findViewById<ViewPager>(R.id.introViewPager))

        // The first child of the TabLayout is the strip that holds one view per tab, so each tab
        // view gets 8 pixels of horizontal margin to space the indicator dots apart.
        for (i in 0 until binding.introTabs.tabCount) {
            val tab = (binding.introTabs.getChildAt(0) as ViewGroup).getChildAt(i)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(8, 0, 8, 0)
            tab.requestLayout()
        }
    }

    private fun setupClickListeners() {
        binding.signUpButton.setOnClickListener { startSignUpActivity() }
        binding.loginButton.setOnClickListener { startLoginActivity() }
    }

    private fun checkIfUserLoggedIn() {
        SharedPreferencesManager.instance.let { sharedPreferencesManager ->
            if (sharedPreferencesManager.getPreferenceString("TOKEN", null) == null) {
                checkIfIntroEnabled()
                return
            }

            SwitchUserBackUtils(
                sharedPreferencesManager.getPreferenceString("TOKEN", null),
                this,
                false,
            ).let { switchUserBackUtils ->
                if (!switchUserBackUtils.checkIfOriginalUser()) {
                    hideIntroContent()
                    switchUserBackUtils.switchUserBack(
                        object : OnSwitchBackUserListener {
                            override fun onSwitchBack() {
                                viewModel.showLoadingProgressBar.value = false
                                startHomeActivity()
                            }

                            override fun onNoInternetConnection() {
                                viewModel.showLoadingProgressBar.value = false
                                startHomeActivity()
                            }
                        }
                    )
                } else {
                    startHomeActivity()
                }
            }

        }
    }

    private fun checkIfIntroEnabled() {
        // When the intro is disabled in resources and the activity was started without extras, the
        // carousel is skipped in favour of login; with extras present, the intro stays on screen.
        if (!resources.getBoolean(R.bool.enable_intro) && intent.extras == null) {
            if (introViewPagerAdapter != null) {
                pagerPosition = binding.introViewPager.currentItem
            }

            startLoginActivity()
        }
    }

    private fun startSignUpActivity() {
        startActivity(Intent(this, SignUpAddressesActivity::class.java))

        // Saved after launching sign-up so a return to this screen opens on the same page.
        pagerPosition = binding.introViewPager.currentItem

        finish()
    }

    private fun startHomeActivity() {
        (SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel::class.java) as? UserModel).let {
            if (it != null) {
                FirebaseCrashlytics.getInstance().setUserId(it.userCodeNum.toString())

                val homeIntent = Intent(this, HomeActivity::class.java)
                // Any extras this activity received are forwarded so that home can act on them.
                intent.extras?.let { extras ->
                    homeIntent.putExtras(extras)
                }

                // Clears any copy of home already above it in the task and allows starting it as a
                // new task.
                homeIntent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                )

                startActivity(homeIntent)
                finish()
            } else {
                // Undoes hideIntroContent, since a pending account switch may have hidden the
                // intro before the missing user object was found.
                binding.loginButton.visibility = View.VISIBLE
                binding.signUpButton.visibility = View.VISIBLE
                binding.introTabs.visibility = View.VISIBLE
                binding.introViewPager.visibility = View.VISIBLE
                checkIfIntroEnabled()
            }
        }
    }

    private fun hideIntroContent() {
        // INVISIBLE rather than GONE keeps the layout size unchanged while the loading indicator
        // is shown.
        binding.loginButton.visibility = View.INVISIBLE
        binding.signUpButton.visibility = View.INVISIBLE
        binding.introTabs.visibility = View.INVISIBLE
        binding.introViewPager.visibility = View.INVISIBLE

        setProgressDialogMessage(getString(R.string.loading))
        viewModel.showLoadingProgressBar.value = true
    }
}
