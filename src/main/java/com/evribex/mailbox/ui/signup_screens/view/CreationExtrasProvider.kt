/*
 * Supplies CreationExtras for a ViewModel lookup. A given producer wins; otherwise it uses the
 * lazy owner's default extras, or Empty when the owner has no default factory.
 */
package com.evribex.mailbox.ui.signup_screens.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                             private val lazyOwner: Lazy<ViewModelStoreOwner>): (() -> CreationExtras) {

    override fun invoke(): CreationExtras {
        // lazyOwner is forced only when extrasProducer is null.
        return extrasProducer?.invoke() ?: lazyOwner.value.let { owner ->

            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else CreationExtras.Empty

        }
    }
}
