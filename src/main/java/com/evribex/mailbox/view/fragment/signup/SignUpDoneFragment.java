package com.evribex.mailbox.view.fragment.signup;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapbox.geojson.Feature;
import com.evribex.mailbox.Interfaces.OnTabChangedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;

/**
 * Class SignUpDoneFragment. final fragment of sign up with the address
 * information of end user.
 *
 */
public class SignUpDoneFragment extends Fragment {

    @BindView(R.id.address_details)
    TextView addressDetails;
    @BindView(R.id.signUpTrialNote)
    TextView signUpTrialNote;
    OnTabChangedListener tabListener;
    private Feature storeFeature;

    /**
     * Fragment lifecycle, called when initiating the fragment.
     *
     * @param savedInstanceState saved state of the fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fragment lifecycle, called when the view is created.
     *
     * @param inflater the object responsible for inflating the xml layout.
     * @param container the fragment's parent container.
     * @param savedInstanceState saved state of the fragment.
     * @return the inflated fragment view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sign_up_done, container, false);
        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);

        // Must run after ButterKnife.bind, because it writes to signUpTrialNote and
        // addressDetails. The no-trial note is the default until refreshAddress(true) is called.
        refreshAddress(false);

        return view;
    }

    /**
     * Menu standard callbacks to fill the menu with options.
     *
     * @param menu the current menu of the activity.
     * @param inflater inflates the menu options xml file.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sign_up, menu);
        // On this screen only the inbox action is offered, not next.
        menu.findItem(R.id.next_action).setVisible(false);
        menu.findItem(R.id.inbox_action).setVisible(true);
    }

    /**
     * Apply the actions according to the selected item.
     *
     * @param item the item that has been checked inside the menu.
     * @return true when the inbox action was handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.inbox_action) {
            // setOnTabChangedListener must have been called before the user can pick this item.
            tabListener.nextTab();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Fragment lifecycle, called when the view is visible on the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets the listener used to move to the next tab.
     *
     * @param tabListener the tab change listener.
     */
    public void setOnTabChangedListener(OnTabChangedListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * Gets the store feature from the activity and apply the address.
     *
     * @param buy whether the trial note is shown instead of the no-trial note.
     */
    public void refreshAddress(boolean buy) {
        // Needs the fragment attached to an activity whose intent carries the GeoJSON feature
        // under "BRAND_ADDRESS_FEATURE". It also needs the view already bound.
        storeFeature = Feature.fromJson(getActivity().getIntent().getStringExtra("BRAND_ADDRESS_FEATURE"));
        initAddressSection();
        if (buy)
            signUpTrialNote.setText(R.string.sign_up_payment_trial_note);
        else
            signUpTrialNote.setText(R.string.sign_up_payment_no_trial_note);
    }

    /**
     * Format the address string and show it in the address view.
     *
     */
    private void initAddressSection() {

        // With no stored user the first line is only the store address, with no PMB or mailbox
        // number.
        UserModel userModel = (UserModel) new Preferences(getContext()).
                getPreferenceObject("USER_OBJECT", UserModel.class);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String address = storeFeature.getStringProperty("address");
        if (userModel != null) {

            // Gives "<address> PMB_<mailbox number>". The underscore keeps the gap but is coloured
            // white.
            builder.append(address + " PMB");

            // White underscore acts as a visible-width separator before the mailbox number
            SpannableString spannedName = new SpannableString("_");
            spannedName.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, spannedName.length(), 0);
            builder.append(spannedName);
            builder.append(userModel.getCustom_mailbox_number() + "\n");

        } else builder.append(address + "\n");


        // The city, state and zip line is always added, whether or not a user is stored.
        builder.append(storeFeature.getStringProperty("city") + ", " + storeFeature.getStringProperty("state") + " " + storeFeature.getStringProperty("zip_code"));
        // SPANNABLE keeps the colour span on the underscore.
        addressDetails.setText(builder, TextView.BufferType.SPANNABLE);
    }

}
