/*
 * Adds no members of its own to BaseViewModel.
 */
package com.evribex.mailbox.ui.filters_screen.view_model

import com.evribex.mailbox.bases.BaseViewModel

class FiltersViewModel : BaseViewModel()
