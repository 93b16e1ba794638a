/*
 * Wraps a ViewModelStoreOwner producer as a function type, and calls the producer again on every
 * invoke.
 */
package com.evribex.mailbox.ui.signup_screens.view

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner): (() -> ViewModelStoreOwner)  {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
