/*
 * Shows one expandable row per user in a RecyclerView, and each row edits two ID documents
 * attached to that user. setUsers pads each user's document list to at least two entries.
 * onBindViewHolder fills the row from the first two and installs listeners that write edits back
 * into those same UserDocumentModel objects, so the list returned by getUsers carries the user's
 * changes. Text fields reach the model when they lose focus, and spinner labels reach it as type
 * ids through Constants. The view holder validates fields with regular expressions on demand and
 * clears a field's error as soon as its text changes.
 */
package com.evribex.mailbox.view.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserDocumentModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.utils.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UspsUsersIdDocumentsAdapter extends RecyclerView.Adapter<UspsUsersIdDocumentsAdapter.UspsIdDocumentViewHolder> {

    /**
     * Backing list shared with callers: setUsers keeps the given list itself and getUsers returns
     * it, so edits made in the rows appear in the caller's list.
     */
    private ArrayList<UserModel> users = new ArrayList<>();

    public ArrayList<UserModel> getUsers() {
        return users;
    }

    /**
     * Pads each user to two documents because binding reads indexes 0 and 1 without checks.
     * Example: a null or empty list is replaced by two blank documents; a single document gets one
     * blank appended; three documents stay as they are, though only the first two are shown.
     * Mutates the passed users, then redraws the whole list.
     */
    public void setUsers(ArrayList<UserModel> users) {
        this.users = users;
        for (UserModel user : users){
            if (user.getUser_attached_documents() == null || user.getUser_attached_documents().size() == 0) {
                ArrayList<UserDocumentModel> userAttDocs = new ArrayList<>();
                userAttDocs.add(new UserDocumentModel());
                userAttDocs.add(new UserDocumentModel());
                user.setUser_attached_documents(userAttDocs);
            } else if (user.getUser_attached_documents().size() == 1){
                user.getUser_attached_documents().add(new UserDocumentModel());
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UspsIdDocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UspsIdDocumentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_usps_id_document, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UspsIdDocumentViewHolder uspsIdDocumentViewHolder, int i) {
        // The position is taken from the parameter i.
        UserModel user = users.get(
                i
        );

        UserDocumentModel userAttDocsId1 = user.getUser_attached_documents().get(0);
        UserDocumentModel userAttDocsId2 = user.getUser_attached_documents().get(1);

        // Widgets are filled from the models before this user's focus and selection listeners are
        // installed.
        uspsIdDocumentViewHolder.initId1(userAttDocsId1);
        uspsIdDocumentViewHolder.initId2(userAttDocsId2);

        uspsIdDocumentViewHolder.userName.setText(user.getFull_name());

        // One listener serves all eight text fields and tells them apart by view id. It saves only
        // on focus loss, so text still being typed in the focused field is not yet in the model.
        // The idTypeOther fields store into the document's name.
        View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> {
            String text = ((TextView) view).getText().toString();
            if (!hasFocus) {
                switch (view.getId()) {
                    case R.id.issuedBy1:
                        userAttDocsId1.setIssuedBy(text);
                        break;
                    case R.id.issuedBy2:
                        userAttDocsId2.setIssuedBy(text);
                        break;
                    case R.id.idNumber1:
                        userAttDocsId1.setIdNumber(text);
                        break;
                    case R.id.idNumber2:
                        userAttDocsId2.setIdNumber(text);
                        break;
                    case R.id.nameOnCard1:
                        userAttDocsId1.setNameOnCard(text);
                        break;
                    case R.id.nameOnCard2:
                        userAttDocsId2.setNameOnCard(text);
                        break;
                    case R.id.idTypeOther1:
                        userAttDocsId1.setName(text);
                        break;
                    case R.id.idTypeOther2:
                        userAttDocsId2.setName(text);
                        break;
                }
            }
        };

        uspsIdDocumentViewHolder.idTypeOther1.setOnFocusChangeListener(focusChangeListener);
        uspsIdDocumentViewHolder.nameOnCard1.setOnFocusChangeListener(focusChangeListener);
        uspsIdDocumentViewHolder.idNumber1.setOnFocusChangeListener(focusChangeListener);
        uspsIdDocumentViewHolder.issuedBy1.setOnFocusChangeListener(focusChangeListener);
        uspsIdDocumentViewHolder.idTypeOther2.setOnFocusChangeListener(focusChangeListener);
        uspsIdDocumentViewHolder.nameOnCard2.setOnFocusChangeListener(focusChangeListener);
        uspsIdDocumentViewHolder.idNumber2.setOnFocusChangeListener(focusChangeListener);
        uspsIdDocumentViewHolder.issuedBy2.setOnFocusChangeListener(focusChangeListener);

        // Stores the selected label's id in the first document and shows the free-text type field
        // only for the label Other. Example: choosing Other makes idTypeOtherLayout1 visible,
        // which also makes validateInputs check idTypeOther1.
        uspsIdDocumentViewHolder.documentTypeSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String value = String.valueOf(uspsIdDocumentViewHolder.documentTypeSpinner1.getSelectedItem());
                userAttDocsId1.setDocumentTypeId(Constants.DocumentValueToId.get(value));
                if (value.equals("Other")) {
                    uspsIdDocumentViewHolder.idTypeOtherLayout1.setVisibility(View.VISIBLE);

                } else {
                    uspsIdDocumentViewHolder.idTypeOtherLayout1.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // Same logic as the first spinner, applied to the second document and its Other field.
        uspsIdDocumentViewHolder.documentTypeSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String value = String.valueOf(uspsIdDocumentViewHolder.documentTypeSpinner2.getSelectedItem());
                userAttDocsId2.setDocumentTypeId(Constants.DocumentValueToId.get(value));
                if (value.equals("Other")) {
                    uspsIdDocumentViewHolder.idTypeOtherLayout2.setVisibility(View.VISIBLE);

                } else {
                    uspsIdDocumentViewHolder.idTypeOtherLayout2.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Widgets for one user's row: a header that toggles two document sections, each with a type
     * spinner and four text fields wrapped in TextInputLayouts that show errors.
     */
    public class UspsIdDocumentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userName)
        TextView userName;

        @BindView(R.id.expandArrow)
        ImageView expandArrow;

        @BindView(R.id.headerLayout)
        ConstraintLayout headerLayout;

        @BindView(R.id.documentTypeSpinner1)
        Spinner documentTypeSpinner1;

        @BindView(R.id.idTypeOtherLayout1)
        TextInputLayout idTypeOtherLayout1;

        @BindView(R.id.issuedByLayout1)
        TextInputLayout issuedByLayout1;


        @BindView(R.id.idTypeOther1)
        TextInputEditText idTypeOther1;

        @BindView(R.id.nameOnCard1)
        TextInputEditText nameOnCard1;

        @BindView(R.id.idNumber1)
        TextInputEditText idNumber1;

        @BindView(R.id.issuedBy1)
        TextInputEditText issuedBy1;


        @BindView(R.id.nameOnCardLayout1)
        TextInputLayout nameOnCardLayout1;

        @BindView(R.id.idNumberLayout1)
        TextInputLayout idNumberLayout1;


        @BindView(R.id.Id1Layout)
        ConstraintLayout Id1Layout;

        @BindView(R.id.documentTypeSpinner2)
        Spinner documentTypeSpinner2;

        @BindView(R.id.idTypeOtherLayout2)
        TextInputLayout idTypeOtherLayout2;

        @BindView(R.id.issuedByLayout2)
        TextInputLayout issuedByLayout2;


        @BindView(R.id.idTypeOther2)
        TextInputEditText idTypeOther2;

        @BindView(R.id.nameOnCard2)
        TextInputEditText nameOnCard2;

        @BindView(R.id.idNumber2)
        TextInputEditText idNumber2;

        @BindView(R.id.issuedBy2)
        TextInputEditText issuedBy2;


        @BindView(R.id.nameOnCardLayout2)
        TextInputLayout nameOnCardLayout2;

        @BindView(R.id.idNumberLayout2)
        TextInputLayout idNumberLayout2;

        @BindView(R.id.Id2Layout)
        ConstraintLayout Id2Layout;

        /**
         * Both spinners share this single adapter, so they list the same labels in the same order
         * and initId1 and initId2 can look positions up in it.
         */
        ArrayAdapter<String> spinnerAdapter;



        /**
         * Order matters: views must be bound before the spinners and watchers use them, and
         * contract runs last so every new row starts collapsed. The header click checks only
         * Id1Layout, because expand and contract always change both sections together.
         */
        public UspsIdDocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initSpinners();
            initEditTexts();
            contract();
            headerLayout.setOnClickListener(view -> {
                if (Id1Layout.getVisibility() == View.GONE) {
                    expand();
                } else {
                    contract();
                }
            });
        }

        /**
         * Labels are the keys of Constants.DocumentValueToId in that map's iteration order; both
         * spinners start on the first label.
         */
        private void initSpinners() {
            List<String> items = new ArrayList<>(Constants.DocumentValueToId.keySet());
            spinnerAdapter = new ArrayAdapter<>(itemView.getContext(), android.R.layout.simple_spinner_dropdown_item, items);
            documentTypeSpinner1.setAdapter(spinnerAdapter);
            documentTypeSpinner1.setSelection(0);
            documentTypeSpinner2.setAdapter(spinnerAdapter);
            documentTypeSpinner2.setSelection(0);
        }


        /**
         * Maps the stored type id back to its label and selects that label's position; if no label
         * is found, getPosition yields -1.
         */
        public void initId1(UserDocumentModel userAttDocsId1){
            documentTypeSpinner1.setSelection(spinnerAdapter.getPosition(
                    Constants.DocumentIdToValue.get(
                            userAttDocsId1.getDocumentTypeId()
                    )
            ));
            idTypeOther1.setText(userAttDocsId1.getName());
            nameOnCard1.setText(userAttDocsId1.getNameOnCard());
            idNumber1.setText(userAttDocsId1.getIdNumber());
            issuedBy1.setText(userAttDocsId1.getIssuedBy());
        }

        /**
         * Mirror of initId1 for the second section.
         */
        public void initId2(UserDocumentModel userAttDocsId2){
            documentTypeSpinner2.setSelection(spinnerAdapter.getPosition(
                    Constants.DocumentIdToValue.get(
                            userAttDocsId2.getDocumentTypeId()
                    )
            ));
            idTypeOther2.setText(userAttDocsId2.getName());
            nameOnCard2.setText(userAttDocsId2.getNameOnCard());
            idNumber2.setText(userAttDocsId2.getIdNumber());
            issuedBy2.setText(userAttDocsId2.getIssuedBy());
        }

        /**
         * Rotation 180 flips the arrow to mark the open state; contract resets it to 0.
         */
        public void expand() {
            expandArrow.setRotation(180);
            Id1Layout.setVisibility(View.VISIBLE);
            Id2Layout.setVisibility(View.VISIBLE);
        }

        public void contract() {
            expandArrow.setRotation(0);
            Id1Layout.setVisibility(View.GONE);
            Id2Layout.setVisibility(View.GONE);
        }

        private void initEditTexts() {
            addTextWatcher(idTypeOther1, idTypeOtherLayout1);
            addTextWatcher(nameOnCard1, nameOnCardLayout1);
            addTextWatcher(idNumber1, idNumberLayout1);
            addTextWatcher(issuedBy1, issuedByLayout1);

            addTextWatcher(idTypeOther2, idTypeOtherLayout2);
            addTextWatcher(nameOnCard2, nameOnCardLayout2);
            addTextWatcher(idNumber2, idNumberLayout2);
            addTextWatcher(issuedBy2, issuedByLayout2);
        }


        /**
         * The non-short-circuit & makes every check run, so every failing field gets its error
         * instead of stopping at the first failure. Example: if nameOnCard1 fails, isValid turns
         * false but idNumber1, issuedBy1 and all section-2 fields are still checked. The Other
         * fields are checked only while visible, that is, while their spinner shows Other.
         */
        public boolean validateInputs() {
            boolean isValid = true;
            isValid = isValid & validateNameAndIssuedBy(nameOnCard1, nameOnCardLayout1);
            if (idTypeOtherLayout1.getVisibility() == View.VISIBLE) {
                isValid = isValid & validateIdAndOther(idTypeOther1, idTypeOtherLayout1);
            }
            isValid = isValid & validateIdAndOther(idNumber1, idNumberLayout1);
            isValid = isValid & validateNameAndIssuedBy(issuedBy1, issuedByLayout1);
            isValid = isValid & validateNameAndIssuedBy(nameOnCard2, nameOnCardLayout2);
            if (idTypeOtherLayout2.getVisibility() == View.VISIBLE) {
                isValid = isValid & validateIdAndOther(idTypeOther2, idTypeOtherLayout2);
            }
            isValid = isValid & validateIdAndOther(idNumber2, idNumberLayout2);
            isValid = isValid & validateNameAndIssuedBy(issuedBy2, issuedByLayout2);
            return isValid;
        }

        /**
         * Accepts text made only of letters from the listed scripts and ranges, digits and the
         * listed punctuation; the trailing * lets an empty field pass. The pattern is compiled on
         * every call. On failure the layout shows the error and false is returned; a success
         * leaves any existing error as it is.
         */
        private boolean validateNameAndIssuedBy(EditText editText, TextInputLayout textInputLayout) {
            boolean isValid = true;
            Pattern namePattern = Pattern.compile("^[\\p{Latin}\\p{Han}\\p{Arabic}\\p{Thai}" +
                    "\\p{Hebrew}\\p{Hiragana}\\p{Katakana}\u4E00-\u9faf\u0410-\u042F\u0430-\u044f" +
                    "\u0401\u04510-9,.{}:\\[\\]\u2022\"\u201D\u2018\u2019\u201E\u201C\u060C\u00B4\u2212" +
                    "\u2013\\-?_\\'@!|+&~\u2014;*%$\u00A9\u2122\u00AE#)(<>^` \\/\\\\]*$");

            Matcher nameMatcher = namePattern.matcher(editText.getText().toString());
            if (!nameMatcher.matches()) {
                textInputLayout.setError(itemView.getContext().getString(R.string.user_address_available_format));
                isValid = false;
            }
            return isValid;
        }

        /**
         * Narrower than the name check, allowing only Latin-script letters plus the same digits
         * and punctuation; empty text also passes. A failure shows a different error string than
         * validateNameAndIssuedBy does.
         */
        private boolean validateIdAndOther(EditText editText, TextInputLayout textInputLayout) {
            boolean isValid = true;
            Pattern namePattern = Pattern.compile("^[\\p{Latin}" +
                    "0-9,.{}:\\[\\]\u2022\"\u201D\u2018\u2019\u201E\u201C\u060C\u00B4\u2212" +
                    "\u2013\\-?_\\'@!|+&~\u2014;*%$\u00A9\u2122\u00AE#)(<>^` \\/\\\\]*$");

            Matcher nameMatcher = namePattern.matcher(editText.getText().toString());
            if (!nameMatcher.matches()) {
                textInputLayout.setError(itemView.getContext().getString(R.string.name_available_format));
                isValid = false;
            }
            return isValid;
        }

        /**
         * Any edit disables the layout's error, so a message set by validation disappears as soon
         * as the user types; the other two callbacks do nothing.
         */
        private void addTextWatcher(EditText editText, TextInputLayout textInputLayout) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
