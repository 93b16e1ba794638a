/*
 * Returns a lambda that reads the activity's view-model store each time it is invoked.
 */
package com.evribex.mailbox.ui.home_screen.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal fun ComponentActivity.viewModelStoreProducer(): () -> ViewModelStore {
    return { viewModelStore }
}
