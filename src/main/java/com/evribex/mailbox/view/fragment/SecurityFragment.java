/*
 * Runs the change-password screen, which has three password fields, a toolbar save action and a
 * forgot-password link. Each edit in any field passes the current text of all three fields to the
 * presenter. Pressing save passes them again for the change itself. The SecurityFragmentView
 * methods below are how the presenter reaches back into the screen: they switch save on or off,
 * mark a field with an error, and show progress, error or success dialogs. The bound views and the
 * presenter are both set up in onCreateView, before any listener that uses them can fire.
 */
package com.evribex.mailbox.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.presenter.SecurityPresenter;
import com.evribex.mailbox.presenter.SecurityPresenterImp;
import com.evribex.mailbox.view.SecurityFragmentView;

/**
 * This fragment is used to change user's security settings.
 * Basically, at the moment, this fragment offers the possibility
 * to change password.
 */

public class SecurityFragment extends Fragment implements SecurityFragmentView {
    /**
     * ButterKnife.bind in onCreateView fills all the bound fields, and they stay null until then.
     */
    @BindView(R.id.current_password)
    EditText mCurrentPassword;
    @BindView(R.id.new_password)
    EditText mNewPassword;
    @BindView(R.id.confirm_new_password)
    EditText mConfirmPassword;
    @BindView(R.id.current_password_layout)
    TextInputLayout mCurrentPasswordLayout;
    @BindView(R.id.new_password_layout)
    TextInputLayout mNewPasswordLayout;
    @BindView(R.id.confirm_new_password_layout)
    TextInputLayout mConfirmNewPasswordLayout;
    @BindView(R.id.forgot_password)
    TextView forgotPassword;

    //Presenter
    SecurityPresenter mPresenter;

    //Progress dialog
    MaterialDialog mProgressDialog;

    //Toolbar menu
    MenuItem mSaveAction;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_security,container,false);
        getActivity().setTitle(R.string.security);
        setHasOptionsMenu(true);
        // Binding has to come before initEditTexts and the forgot-password listener, because both
        // dereference the bound fields.
        ButterKnife.bind(this,rootView);

        // The presenter is given the activity as its context and this fragment as the view it
        // reports back to.
        mPresenter = new SecurityPresenterImp(getActivity(),this);
        initEditTexts();
        // The link does no work of its own and hands the tap straight to the presenter.
        forgotPassword.setOnClickListener(v -> mPresenter.onForgotPassword());

        return rootView;
    }

    //Initialize edit texts which are used to insert
    //old and new password, and set the related listeners
    private void initEditTexts() {
        // The three watchers are alike. Each one sends all three current texts, not just its own
        // field's text, so the presenter always sees the whole form. Each one then clears only its
        // own field's error, so an error shown on another field stays until that field is edited.
        mCurrentPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPresenter.onTextChanged(mCurrentPassword.getText().toString(),
                        mNewPassword.getText().toString(),mConfirmPassword.getText().toString());
                //clear error on old password field
                mCurrentPasswordLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPresenter.onTextChanged(mCurrentPassword.getText().toString(),
                        mNewPassword.getText().toString(),mConfirmPassword.getText().toString());
                mNewPasswordLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPresenter.onTextChanged(mCurrentPassword.getText().toString(),
                        mNewPassword.getText().toString(),mConfirmPassword.getText().toString());
                mConfirmNewPasswordLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The listener turns on focusable-in-touch-mode and returns false, so the same touch still
        // reaches the field's own handling and can focus it straight away. The other two fields
        // use the same listener.
        mCurrentPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mCurrentPassword.setFocusableInTouchMode(true);
                return false;
            }
        });
        mNewPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                mNewPassword.setFocusableInTouchMode(true);
                return false;
            }
        });
        mConfirmPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                mConfirmPassword.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    //Inflate toolbar menu, "save" button starts disabled
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated here, which is the point where mSaveAction gets its value.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save,menu);
        mSaveAction = menu.findItem(R.id.action_save);
        // Save is switched off each time the menu is created. It comes back on only through an
        // activateSaveButton call made after this point.
        mSaveAction.setEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save reads the three fields at the moment it is tapped. It returns true to consume the
        // event, and any other item goes to the superclass.
        if(item.getItemId() == R.id.action_save){
            mPresenter.onChangePasswordClicked(mCurrentPassword.getText().toString()
                    ,mNewPassword.getText().toString(),mConfirmPassword.getText().toString());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress(boolean isVisible) {
        // The dialog is built once and reused. Because it cannot be cancelled, only
        // showProgress(false) closes it.
        if(mProgressDialog == null){
            mProgressDialog = new MaterialDialog.Builder(getActivity())
                    .progress(true,0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        }
        if(isVisible){
            mProgressDialog.show();
        }else{
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showErrorDialog(int title, int content, int btnYes) {
        // This takes string resource ids, while showDialog below takes ready-made strings. The two
        // are otherwise the same.
        new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(content)
                .positiveText(btnYes)
                .show();
    }

    @Override
    public void showDialog(String title, String content, String btnYes) {
        new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(content)
                .positiveText(btnYes)
                .show();
    }

    //Password was successfully changed
    @Override
    public void showSuccessDialog(int content, int btnYes) {
        new MaterialDialog.Builder(getActivity())
                .content(content)
                .positiveText(btnYes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Confirming the success dialog triggers the activity's back handling,
                        // which leaves this screen.
                        getActivity().onBackPressed();
                    }
                })
                .show();
    }

    @Override
    public void showToastMessage(int message) {
        Toast.makeText(getActivity(), message,Toast.LENGTH_LONG).show();
    }

    //Activate toolbar "save" button
    @Override
    public void activateSaveButton() {
        // mSaveAction stays null until onCreateOptionsMenu has run, so a call made earlier is
        // silently dropped.
        if(mSaveAction != null)
            mSaveAction.setEnabled(true);
    }

    //Deactivate toolbar "save" button
    @Override
    public void deactivateSaveButton() {
        if(mSaveAction != null)
            mSaveAction.setEnabled(false);
    }

    //Set error to current password field
    @Override
    public void setErrorToOldPasswordField(int message) {
        // The error is switched on before the text is set. The field's text watcher switches it
        // off again on the next edit.
        mCurrentPasswordLayout.setErrorEnabled(true);
        mCurrentPasswordLayout.setError(getString(message));
    }

    //Set error to new password field
    @Override
    public void setErrorToNewPasswordField(int message) {
        mNewPasswordLayout.setErrorEnabled(true);
        mNewPasswordLayout.setError(getString(message));
    }

    //Set error to confirm password field
    @Override
    public void setErrorToConfirmPasswordField(int message) {
        mConfirmNewPasswordLayout.setErrorEnabled(true);
        mConfirmNewPasswordLayout.setError(getString(message));
    }
}
