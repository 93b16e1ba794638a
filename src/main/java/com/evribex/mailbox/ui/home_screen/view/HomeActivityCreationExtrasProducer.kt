/*
 * Builds a lazy producer of view-model creation extras that uses the given producer when present
 * and otherwise falls back to the activity's defaults.
 */
package com.evribex.mailbox.ui.home_screen.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal fun ComponentActivity.creationExtrasProducer(extrasProducer: (() -> CreationExtras)?): () -> CreationExtras {
    return {
        extrasProducer?.invoke() ?: defaultViewModelCreationExtras
    }
}
