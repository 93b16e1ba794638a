package com.evribex.mailbox.bases

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * An activity whose loading takes the whole screen: while its view model reports loading, the
 * activity's own content (getActivityBinding()) is hidden, so only the loading dialog with the
 * progress message is seen, and it comes back when loading ends. INVISIBLE keeps the layout in
 * place, so nothing jumps when the content returns.
 */
abstract class BaseActivityWithFullScreenLoading<VB : ViewBinding> : BaseActivity() {

    override fun onLoadingChanged(isLoading: Boolean) {
        getActivityBinding()?.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }
}
