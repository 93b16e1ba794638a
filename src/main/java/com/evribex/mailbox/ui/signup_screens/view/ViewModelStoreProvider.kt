/*
 * Returns the ViewModelStore of a lazily resolved owner. The owner is created on the first invoke
 * and reused after that.
 */
package com.evribex.mailbox.ui.signup_screens.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>): (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        return lazyOwner.value.viewModelStore
    }
}
