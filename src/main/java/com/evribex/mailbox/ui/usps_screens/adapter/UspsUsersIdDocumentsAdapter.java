/*
 * Shows one expandable row per user, each with forms for two identity documents, and writes what
 * the user enters back into that user's UserDocumentModel objects. setUsers pads each user's
 * document list so every row can read slots 0 and 1. onBindViewHolder then fills the forms from
 * those slots and attaches listeners that copy spinner choices and text back into the models. Each
 * holder's text watchers push every edit through the field's focus listener, so the listener set
 * at bind time decides which documents receive the text. Validation lives in the holder: it puts
 * error messages on the TextInputLayouts and reports whether the whole form is acceptable.
 */
package com.evribex.mailbox.ui.usps_screens.adapter;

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
import java.util.regex.Pattern;

public class UspsUsersIdDocumentsAdapter extends RecyclerView.Adapter<UspsUsersIdDocumentsAdapter.UspsIdDocumentViewHolder> {


    /**
     * This is the same list that getUsers returns. Document edits are made in place on its models,
     * so callers read the entered data from here.
     */
    private ArrayList<UserModel> users = new ArrayList<>();
    /**
     * Records which spinner, 1 or 2, changed last, with -1 meaning none yet. It is shared by every
     * row, so it reflects the last change in any row. validateInputs uses it to choose which
     * layout shows the same-type error.
     */
    int documentSelected = -1;

    public ArrayList<UserModel> getUsers() {
        return users;
    }

    /**
     * The given list is kept rather than copied, and its models are changed in place. Neither the
     * list nor its elements may be null, since the loop reads each one. For example, a user with
     * one document gets a second, empty one. A user with three keeps all three, and only the first
     * two are shown.
     */
    public void setUsers(ArrayList<UserModel> users) {
        this.users = users;
        // every user gets exactly two document slots
        for (UserModel userModel : users) {
            if(userModel.getUserAttachedDocuments() == null || userModel.getUserAttachedDocuments().size() == 0) {
                ArrayList<UserDocumentModel> userDocumentModels = new ArrayList<>();
                userDocumentModels.add(new UserDocumentModel());
                userDocumentModels.add(new UserDocumentModel());
                userModel.setUserAttachedDocuments(userDocumentModels);
            } else if (userModel.getUserAttachedDocuments().size() == 1) {
                userModel.getUserAttachedDocuments().add(new UserDocumentModel());
            }
        }

        // Rebinds every row, so each holder's forms are refilled from the padded lists.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UspsIdDocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_usps_id_document, parent, false);
        return new UspsIdDocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UspsIdDocumentViewHolder holder, int position) {
        // These get calls rely on setUsers having padded the list to at least two documents.
        UserModel user = users.get(position);
        UserDocumentModel userDocument1 = user.getUserAttachedDocuments().get(0);
        UserDocumentModel userDocument2 = user.getUserAttachedDocuments().get(1);
        holder.userName.setText(user.getFullName());
        // store the entered value in the document model when the text changes or the field loses focus
        View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> {
            String text = ((TextView) view).getText().toString();
            // The text watchers call this with hasFocus false after each edit, so text in a field
            // that still has focus is stored too.
            if(!hasFocus) {
                // Only the six text fields are handled here; any other view id stores nothing.
                switch (view.getId()) {
                    case R.id.nameOnCard1:
                        userDocument1.setNameOnCard(text);
                        break;
                    case R.id.idNumber1:
                        userDocument1.setIdNumber(text);
                        break;
                    case R.id.issuedBy1:
                        userDocument1.setIssuedBy(text);
                        break;
                    case R.id.nameOnCard2:
                        userDocument2.setNameOnCard(text);
                        break;
                    case R.id.idNumber2:
                        userDocument2.setIdNumber(text);
                        break;
                    case R.id.issuedBy2:
                        userDocument2.setIssuedBy(text);
                        break;
                }
            }
        };
        // These must be set before initId1 and initId2. Their setText calls fire the text
        // watchers, which look up the field's focus listener and call it. On a fresh holder there
        // would be no listener to call, and on a recycled one it would still belong to the
        // previous user.
        holder.nameOnCard1.setOnFocusChangeListener(focusChangeListener);
        holder.idNumber1.setOnFocusChangeListener(focusChangeListener);
        holder.issuedBy1.setOnFocusChangeListener(focusChangeListener);
        holder.nameOnCard2.setOnFocusChangeListener(focusChangeListener);
        holder.idNumber2.setOnFocusChangeListener(focusChangeListener);
        holder.issuedBy2.setOnFocusChangeListener(focusChangeListener);
        // Filling the fields also runs each field's watcher. The watcher writes the same text back
        // into the model and runs all six text checks, so empty fields show their required errors
        // as soon as the row is bound.
        holder.initId1(userDocument1);
        holder.initId2(userDocument2);

holder.documentTypeSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner's shown text is turned back into a type id through DocumentValueToId1, while
        // initId1 goes the other way with DocumentIdToValue1. The two maps must agree.
        String docType = String.valueOf(holder.documentTypeSpinner1.getSelectedItem());
        userDocument1.setDocumentTypeId(Constants.DocumentValueToId1.get(docType));
        documentSelected = 1;
        // The same-type check runs only when both spinners hold a real choice. Its error goes on
        // the spinner that just changed.
        if(holder.validateIdDocument()){
            holder.documentListsAreNotSame(holder.documentTypeLayout1);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
});

holder.documentTypeSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String docTye = String.valueOf(holder.documentTypeSpinner2.getSelectedItem());
        userDocument2.setDocumentTypeId(Constants.DocumentValueToId2.get(docTye));
        documentSelected = 2;
        if(holder.validateIdDocument()){
            holder.documentListsAreNotSame(holder.documentTypeLayout2);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
});
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * This is an inner class, so its methods can read the adapter's documentSelected.
     */
    public class UspsIdDocumentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.expandArrow)
        ImageView expandArrow;
        @BindView(R.id.headerLayout)
        ConstraintLayout headerLayout;
        @BindView(R.id.layoutType)
        TextInputLayout layoutType;
        @BindView(R.id.documentTypeLayout1)
        TextInputLayout documentTypeLayout1;
        @BindView(R.id.documentTypeSpinner1)
        Spinner documentTypeSpinner1;
        @BindView(R.id.nameOnCard1)
        TextInputEditText nameOnCard1;
        @BindView(R.id.nameOnCardLayout1)
        TextInputLayout nameOnCardLayout1;
        @BindView(R.id.idNumber1)
        TextInputEditText idNumber1;
        @BindView(R.id.idNumberLayout1)
        TextInputLayout idNumberLayout1;
        @BindView(R.id.issuedBy1)
        TextInputEditText issuedBy1;
        @BindView(R.id.issuedByLayout1)
        TextInputLayout issuedByLayout1;
        @BindView(R.id.Id1Layout)
        ConstraintLayout Id1Layout;
        @BindView(R.id.documentTypeLayout2)
        TextInputLayout documentTypeLayout2;
        @BindView(R.id.documentTypeSpinner2)
        Spinner documentTypeSpinner2;
        @BindView(R.id.nameOnCard2)
        TextInputEditText nameOnCard2;
        @BindView(R.id.nameOnCardLayout2)
        TextInputLayout nameOnCardLayout2;
        @BindView(R.id.idNumber2)
        TextInputEditText idNumber2;
        @BindView(R.id.idNumberLayout2)
        TextInputLayout idNumberLayout2;
        @BindView(R.id.issuedBy2)
        TextInputEditText issuedBy2;
        @BindView(R.id.issuedByLayout2)
        TextInputLayout issuedByLayout2;
        @BindView(R.id.Id2Layout)
        ConstraintLayout Id2Layout;

        /**
         * initSpinners assigns this twice, so after construction it holds documentTypeSpinner2's
         * adapter. initId2 relies on that, while initId1 reads spinner 1's adapter from the
         * spinner itself.
         */
        ArrayAdapter<String> spinnerAdapter;

        public UspsIdDocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initSpinners();
            initEditTexts();
            // Rows start collapsed. The header click toggles them, using Id1Layout's visibility as
            // the expanded flag, because expand and contract always change both sections together.
            contract();
            headerLayout.setOnClickListener(view -> {
                if(Id1Layout.getVisibility() == View.GONE) {
                    expand();
                } else {
                    contract();
                }
            });
        }

        private void initSpinners(){
            // The choices are the keys of each map in iteration order. Position 0 stays selected
            // until onBindViewHolder picks the stored type.
            ArrayList<String> nameList = new ArrayList<>(Constants.DocumentValueToId1.keySet());
            spinnerAdapter = new ArrayAdapter<>(itemView.getContext(),
                    android.R.layout.simple_spinner_dropdown_item, nameList);
            documentTypeSpinner1.setAdapter(spinnerAdapter);
            documentTypeSpinner1.setSelection(0);

            ArrayList<String> nameList2 = new ArrayList<>(Constants.DocumentValueToId2.keySet());
            spinnerAdapter = new ArrayAdapter<>(itemView.getContext(),
                    android.R.layout.simple_spinner_dropdown_item, nameList2);
            documentTypeSpinner2.setAdapter(spinnerAdapter);
            documentTypeSpinner2.setSelection(0);
        }

        public void initId1(UserDocumentModel userDocument1) {
            // The stored type id is mapped to its display text, and that text to its position in
            // the spinner's adapter.
            documentTypeSpinner1.setSelection(((ArrayAdapter<String>) documentTypeSpinner1.getAdapter()).getPosition(Constants.DocumentIdToValue1.get(userDocument1.getDocumentTypeId())));
            nameOnCard1.setText(userDocument1.getNameOnCard());
            idNumber1.setText(userDocument1.getIdNumber());
            issuedBy1.setText(userDocument1.getIssuedBy());
        }
        public void initId2(UserDocumentModel userDocument2) {
            documentTypeSpinner2.setSelection(spinnerAdapter.getPosition(Constants.DocumentIdToValue2.get(userDocument2.getDocumentTypeId())));
            nameOnCard2.setText(userDocument2.getNameOnCard());
            idNumber2.setText(userDocument2.getIdNumber());
            issuedBy2.setText(userDocument2.getIssuedBy());
        }

        public void expand(){
            expandArrow.setRotation(180);
            Id1Layout.setVisibility(View.VISIBLE);
            Id2Layout.setVisibility(View.VISIBLE);
        }

        public void contract(){
            expandArrow.setRotation(0);
            Id1Layout.setVisibility(View.GONE);
            Id2Layout.setVisibility(View.GONE);
        }

        private void initEditTexts() {
            addTextWatcher(nameOnCard1, nameOnCardLayout1);
            addTextWatcher(idNumber1, idNumberLayout1);
            addTextWatcher(issuedBy1, issuedByLayout1);

            addTextWatcher(nameOnCard2, nameOnCardLayout2);
            addTextWatcher(idNumber2, idNumberLayout2);
            addTextWatcher(issuedBy2, issuedByLayout2);

        }

        /**
         * Uses &= rather than && so that every check runs, and each invalid field shows its own
         * error even after an earlier check has failed. For example, an empty first name and an
         * empty second ID number both get errors in a single call.
         */
        public boolean validateInputs() {
            boolean validated = true;


                validated &= validateNameOnCard(nameOnCard1, nameOnCardLayout1);
                validated &= validateIdDocument();
                // The same-type check runs only when the first name and both document types are
                // valid. Its error goes to the spinner last changed in any row, and while
                // documentSelected is still -1 the check is skipped.
                if(validated){
                    if (documentSelected == 1) {
                        validated &= documentListsAreNotSame(documentTypeLayout1);
                    } else if (documentSelected == 2) {
                        validated &= documentListsAreNotSame(documentTypeLayout2);
                    }
                }



            validated &= validateId(idNumber1, idNumberLayout1);

            validated &= validateIssuedBy(issuedBy1, issuedByLayout1);



            validated &= validateNameOnCard(nameOnCard2, nameOnCardLayout2);


                validated &= validateId(idNumber2, idNumberLayout2);

                validated &= validateIssuedBy(issuedBy2, issuedByLayout2);



            return validated;
        }

        /**
         * Returns true when the text is non-empty and every character is in the allowed set;
         * otherwise it sets the matching error on layout. It never clears an error itself. The
         * text watchers hide errors by disabling the error display on each edit.
         */
        private boolean validateNameOnCard(EditText text, TextInputLayout layout) {
            boolean isErrorPresent = false;
            if (text.getText().toString().isEmpty()) {
                layout.setError(itemView.getContext().getString(R.string.name_is_required));
                isErrorPresent = true;
            } else {
                // Allows Latin, Han, Arabic, Thai, Hebrew, Hiragana, Katakana and Cyrillic
                // letters, plus digits, space and the listed punctuation. The trailing * would
                // also match empty text, but the branch above already rejects that.
                String regex = "^[\\p{IsLatin}\\p{IsHan}\\p{IsArabic}\\p{IsThai}\\p{IsHebrew}\\p{IsHiragana}\\p{IsKatakana}一-龯А-Яа-яЁё0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$";//allow several scripts, digits and some symbol characters
                Pattern pattern = Pattern.compile(regex);
                if (!pattern.matcher(text.getText().toString()).matches()) {
                    isErrorPresent = true;
                    layout.setError(itemView.getContext().getString(R.string.user_address_available_format));
                }

            }
            return !isErrorPresent;

        }

        /**
         * Uses the same rules and character set as validateNameOnCard, with its own required
         * message.
         */
        private boolean validateIssuedBy(EditText text, TextInputLayout layout) {
            boolean isErrorPresent = false;
            if (text.getText().toString().isEmpty()) {
                layout.setError(itemView.getContext().getString(R.string.issued_by_is_required));
                isErrorPresent = true;
            } else {
                String regex = "^[\\p{IsLatin}\\p{IsHan}\\p{IsArabic}\\p{IsThai}\\p{IsHebrew}\\p{IsHiragana}\\p{IsKatakana}一-龯А-Яа-яЁё0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$";//allow several scripts, digits and some symbol characters
                Pattern pattern = Pattern.compile(regex);
                if (!pattern.matcher(text.getText().toString()).matches()) {
                    isErrorPresent = true;
                    layout.setError(itemView.getContext().getString(R.string.user_address_available_format));
                }

            }
            return !isErrorPresent;

        }

        private boolean validateId(EditText text, TextInputLayout layout) {
            boolean isErrorPresent = false;
            if (text.getText().toString().isEmpty()) {
                layout.setError(itemView.getContext().getString(R.string.id_number_is_required));
                isErrorPresent = true;
            } else {
                // This rule is narrower than the name rule: letters must be Latin. For example, an
                // ID number containing Cyrillic letters fails with the format error, while the
                // same text would pass as a name.
                String regex = "^[\\p{IsLatin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$";//allow Latin letters, digits and some symbol characters
                Pattern pattern = Pattern.compile(regex);
                if (!pattern.matcher(text.getText().toString()).matches()) {
                    isErrorPresent = true;
                    layout.setError(itemView.getContext().getString(R.string.name_available_format));
                }

            }
            return !isErrorPresent;

        }

        /**
         * Treats the entry "Select Document Type" as no choice. Both spinners are checked, and
         * each either gets its own error or has it cleared, so the result is false if either one
         * is unset.
         */
        private boolean validateIdDocument(){
            boolean validated = true;

            boolean type1IsEmpty = String.valueOf(documentTypeSpinner1.getSelectedItem()).equals("Select Document Type");
            boolean type2IsEmpty = String.valueOf(documentTypeSpinner2.getSelectedItem()).equals("Select Document Type");

            if(type1IsEmpty){
                documentTypeLayout1.setError(itemView.getContext().getString(R.string.type_of_the_first_id_document_is_required));
                validated = false;
            }else documentTypeLayout1.setError(null);
            if(type2IsEmpty){
                documentTypeLayout2.setError(itemView.getContext().getString(R.string.type_of_the_second_id_document_is_required));
                validated = false;
            }else documentTypeLayout2.setError(null);

            return validated;
        }

        /**
         * Compares the text the two spinners show. If both show the same type, the given layout
         * gets the error and the method returns false. If they differ, the errors on both spinner
         * layouts are cleared.
         */
        private boolean documentListsAreNotSame(TextInputLayout layout){
            boolean anErrorOccurred = false;
            if(String.valueOf(documentTypeSpinner1.getSelectedItem()).equals(String.valueOf(documentTypeSpinner2.getSelectedItem()))){
                layout.setError(itemView.getContext().getString(R.string.same_id_document_types_are_not_allowed));
                anErrorOccurred = true;
            }else {
                documentTypeLayout1.setError(null);
                documentTypeLayout2.setError(null);
            }
            return !anErrorOccurred;
        }

        private void addTextWatcher(EditText text, TextInputLayout textInputLayout) {
            // Each watcher is added once, in the constructor, so it survives recycling. Between
            // binds, only the focus listener it calls changes.
            text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Hides the error as soon as an edit starts, before the text is checked again
                    // in afterTextChanged.
                    textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Passing hasFocus as false makes the current focus listener store the new
                    // text every time. Then all six fields are checked again, not just this one.
                    // Because setError with a message turns the error display back on, errors on
                    // invalid fields reappear after any edit.
                    text.getOnFocusChangeListener().onFocusChange(text, false);
                    validateNameOnCard(nameOnCard1, nameOnCardLayout1);
                    validateId(idNumber1, idNumberLayout1);
                    validateIssuedBy(issuedBy1, issuedByLayout1);

                    validateNameOnCard(nameOnCard2, nameOnCardLayout2);
                    validateId(idNumber2, idNumberLayout2);
                    validateIssuedBy(issuedBy2, issuedByLayout2);
                }
            });
        }
    }
}
