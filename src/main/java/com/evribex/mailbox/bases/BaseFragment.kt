/*
 * Fragment counterpart of BaseActivity: it caches the subclass's BaseViewModel in onCreate and,
 * once the view exists, observes its events through viewLifecycleOwner so the observers stop with
 * the view. Messages become toasts and loading events toggle one dialog. Navigation events are
 * handed to the host activity, which must be a BaseActivity or the cast throws.
 */
package com.evribex.mailbox.bases

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.R
import com.evribex.mailbox.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseFragment : Hilt_BaseFragment() {

    /**
     * Public, and never reset to null here, so the first dialog built is reused for every later
     * loading event.
     */
    var loadingProgressBar: MaterialDialog? = null

    private var cachedViewModel: BaseViewModel? = null

    abstract fun getActivityBinding(): View?

    abstract fun getBaseViewModel(): BaseViewModel?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cachedViewModel = getBaseViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here rather than in onCreate because viewLifecycleOwner is only available
        // once the view exists.
        setupBaseObserver()
    }

    override fun onDestroyView() {
        loadingProgressBar?.dismiss()
        super.onDestroyView()
    }


    /**
     * It includes general handling procedures for base representation of the viewModel.
     */
    private fun setupBaseObserver() {
        cachedViewModel?.apply {
            showMessage.observe(viewLifecycleOwner, Observer {
                UiUtils.showToast(requireContext(), it.getMessage(requireContext()))
            })


            showLoadingProgressBar.observe(viewLifecycleOwner, Observer {
                if (loadingProgressBar == null) {
                    // Always uses the default loading text; this class has no custom message.
                    loadingProgressBar =
                            UiUtils.showLoadingDialog(requireActivity(), getString(R.string.loading))
                }
                if (it)
                    loadingProgressBar?.show()
                else
                    loadingProgressBar?.dismiss()

            })

            showServerDownViewLivedata.observe(viewLifecycleOwner, Observer {
                (requireActivity() as BaseActivity).moveToServerDownScreen(it)
            })
            showForceUpdateViewLivedata.observe(viewLifecycleOwner, Observer {
                (requireActivity() as BaseActivity).moveToForceToUpdate()
            })

            moveToIntroActivity.observe(viewLifecycleOwner, Observer {
                (requireActivity() as BaseActivity).clearUserData()
                (requireActivity() as BaseActivity).startIntroActivity()
            })
            // Unlike BaseActivity, this route always goes to login, whatever enable_intro is set
            // to.
            moveToLoginActivity.observe(viewLifecycleOwner, Observer {
                (requireActivity() as BaseActivity).clearUserData()
                (requireActivity() as BaseActivity).startLoginActivity()
            })
        }
    }




}
