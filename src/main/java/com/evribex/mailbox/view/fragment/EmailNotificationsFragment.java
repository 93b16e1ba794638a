/*
 * Lets the user view and change seven email notification toggles for the stored user, then sends
 * them when the user saves. initSwitches loads the switch states from a seven-character flag
 * string on the user object kept in preferences, and change listeners link the dependent switches
 * to their parents. The save menu action packs the switches into a settings model and hands it to
 * the presenter. The presenter gets this fragment as its view, so it can call back showProgress
 * and showToastMessage. ButterKnife binds the views in onCreateView, and they are released in
 * onDestroyView.
 */
package com.evribex.mailbox.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.EmailNotificationSettingsModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.presenter.EmailNotificationsPresenter;
import com.evribex.mailbox.view.EmailNotificationsView;

public class EmailNotificationsFragment extends Fragment implements EmailNotificationsView {


    @BindView(R.id.newMailSwitch)
    SwitchMaterial newMailSwitch;
    @BindView(R.id.newMailExteriorSwitch)
    SwitchMaterial newMailExteriorSwitch;
    @BindView(R.id.openScanSwitch)
    SwitchMaterial openScanSwitch;
    @BindView(R.id.openScanExteriorSwitch)
    SwitchMaterial openScanExteriorSwitch;
    @BindView(R.id.openScanPdfSwitch)
    SwitchMaterial openScanPdfSwitch;
    @BindView(R.id.forwardSwitch)
    SwitchMaterial forwardSwitch;
    @BindView(R.id.billingSwitch)
    SwitchMaterial billingSwitch;

    /**
     * Holds the binding returned in onCreateView; onDestroyView unbinds it so the fragment drops
     * its switch references.
     */
    Unbinder unbinder;

    EmailNotificationsPresenter presenter;
    /**
     * Set from preferences in initSwitches; its code number is sent with every save.
     */
    UserModel currentUser;

    /**
     * Built on first use by showProgress and reused after that.
     */
    MaterialDialog progressDialog;


    public EmailNotificationsFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_email_notifications, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Have menu
        setHasOptionsMenu(true);

        getActivity().setTitle(R.string.nav_email_notifications);

        initSwitches();

        presenter = new EmailNotificationsPresenter(getActivity(), this);

        return view;
    }

    private void initSwitches() {
        currentUser = (UserModel) new Preferences(getActivity()).getPreferenceObject("USER_OBJECT", UserModel.class);
        String notificationSettings = currentUser.getEmail_notifications();
        // Each of the first seven characters maps to one switch in field order, where '1' means on
        // and anything else means off. For "1010001", new mail, open scan and billing are on and
        // the others are off. A shorter string leaves every switch at its layout default, and
        // characters past the seventh are ignored.
        if (notificationSettings.length() >= 7) {
            newMailSwitch.setChecked(notificationSettings.charAt(0) == '1');
            newMailExteriorSwitch.setChecked(notificationSettings.charAt(1) == '1');
            openScanSwitch.setChecked(notificationSettings.charAt(2) == '1');
            openScanExteriorSwitch.setChecked(notificationSettings.charAt(3) == '1');
            openScanPdfSwitch.setChecked(notificationSettings.charAt(4) == '1');
            forwardSwitch.setChecked(notificationSettings.charAt(5) == '1');
            billingSwitch.setChecked(notificationSettings.charAt(6) == '1');
        }

        // The listeners are added only after the stored states are applied, so loading never
        // triggers the cascades below. Turning new mail off also turns its exterior option off;
        // the exterior listener then sees false and does nothing, so the pair cannot loop.
        newMailSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked)
                newMailExteriorSwitch.setChecked(false);
        });

        // Turning the exterior option on forces new mail on, which keeps the rule that the
        // exterior option needs its parent.
        newMailExteriorSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                newMailSwitch.setChecked(true);
        });

        // Open scan is the parent of both the exterior and PDF options, so turning it off clears
        // both of them.
        openScanSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                openScanExteriorSwitch.setChecked(false);
                openScanPdfSwitch.setChecked(false);
            }
        });

        openScanExteriorSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                openScanSwitch.setChecked(true);
        });

        // Like the exterior option, the PDF option cannot stay on while open scan is off.
        openScanPdfSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                openScanSwitch.setChecked(true);
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here; every other item goes to the default handling.
        if (item.getItemId() == R.id.action_save) {
            updateNotificationSettings();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void updateNotificationSettings() {
        // The arguments follow the same switch order as the stored flag string.
        EmailNotificationSettingsModel model = new EmailNotificationSettingsModel(newMailSwitch.isChecked(),
                newMailExteriorSwitch.isChecked(), openScanSwitch.isChecked(), openScanExteriorSwitch.isChecked(),
                openScanPdfSwitch.isChecked(), forwardSwitch.isChecked(), billingSwitch.isChecked());

        presenter.updateNotificationSettings(currentUser.getUser_code_num(), model);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the view hierarchy is gone; the binding throws if it is
        // unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void showToastMessage(int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {

        // The dialog is indeterminate and cannot be cancelled, so the user cannot dismiss it while
        // a request runs. Hiding it before it was ever shown still builds the dialog and then
        // dismisses it.
        if (progressDialog == null)
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();

        if (show)
            progressDialog.show();
        else
            progressDialog.dismiss();

    }
}
