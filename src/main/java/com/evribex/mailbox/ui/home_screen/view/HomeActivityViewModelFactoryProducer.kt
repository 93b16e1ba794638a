/*
 * Returns a lambda that gives the activity's default view-model factory, read each time the lambda
 * is invoked.
 */
package com.evribex.mailbox.ui.home_screen.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun ComponentActivity.viewModelFactoryProducer(): () -> ViewModelProvider.Factory {
    return { defaultViewModelProviderFactory }
}
