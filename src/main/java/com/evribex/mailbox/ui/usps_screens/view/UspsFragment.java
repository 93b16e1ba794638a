/*
 * Base for each wizard step, which the activity asks to validate, save and refresh its input.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import androidx.fragment.app.Fragment;

public abstract class UspsFragment extends Fragment {

    public abstract boolean validateInput();

    public abstract void saveData();

    public abstract void refreshView();
}
