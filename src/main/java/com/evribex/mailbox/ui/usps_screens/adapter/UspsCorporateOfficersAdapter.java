/*
 * Keeps an editable list of corporate officers, each row holding a name field and a title field,
 * and copies every keystroke into the officer at that row's position. The list is never left
 * empty: it starts with one blank officer, and setCorporateOfficers and the delete icon add a
 * blank one back whenever it would be empty. Only the last row shows the add icon, which appends a
 * blank officer; every structural change rebinds all rows, so that icon moves. Each view holder
 * can validate its own two fields and show errors, which clear as soon as the user types.
 */
package com.evribex.mailbox.ui.usps_screens.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.response.CorporateOfficersResponse;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class UspsCorporateOfficersAdapter extends RecyclerView.Adapter<UspsCorporateOfficersAdapter.CorporateOfficerViewHolder> {
    /**
     * The instance initializer seeds one blank officer, so the form shows a first row before any
     * data arrives.
     */
    ArrayList<CorporateOfficersResponse.CorporateOfficer> corporateOfficers = new ArrayList<>();

    {
        corporateOfficers.add(new CorporateOfficersResponse.CorporateOfficer());
    }

    public ArrayList<CorporateOfficersResponse.CorporateOfficer> getCorporateOfficers() {
        return corporateOfficers;
    }

    /**
     * The caller's list is kept as is; when it is empty, the blank officer is added to that same
     * list.
     */
    public void setCorporateOfficers(ArrayList<CorporateOfficersResponse.CorporateOfficer> corporateOfficers) {
        this.corporateOfficers = corporateOfficers;
        if(corporateOfficers.size() == 0){
            corporateOfficers.add(new CorporateOfficersResponse.CorporateOfficer());
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CorporateOfficerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CorporateOfficerViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_corporate_officer, parent, false));
    }

    public static class CorporateOfficerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameEditText)
        TextInputEditText nameEditText;
        @BindView(R.id.titleInputLayout)
        TextInputLayout titleInputLayout;
        @BindView(R.id.titleEditText)
        TextInputEditText titleEditText;
        @BindView(R.id.nameInputLayout)
        TextInputLayout nameInputLayout;
        @BindView(R.id.deleteImageView)
        ImageView deleteImageView;
        @BindView(R.id.addImageView)
        ImageView addImageView;

        public CorporateOfficerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Attached once per holder, these watchers hide a field's error on its next edit.
            addTextWatcher(nameEditText, nameInputLayout);
            addTextWatcher(titleEditText, titleInputLayout);
        }

        /**
         * Returns true when no error was set. A field is required only if the other one is filled,
         * so two blank fields pass; for example, name "" with title "CEO" marks the name as
         * required and returns false.
         */
        public boolean validateInputs(){
            boolean hasError = false;
            // The character class allows Latin-script letters, digits, space and the listed
            // punctuation, and the * lets an empty string match, so "Σ" fails with the format
            // error while "" passes.
            String nameRegex = "^[\\p{IsLatin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$";
            if(isEmpty(nameEditText.getText().toString()) && !isEmpty(titleEditText.getText().toString())) {
                nameInputLayout.setError(itemView.getContext().getString(R.string.required_field));
                hasError = true;
            } else if (!Pattern.compile(nameRegex).matcher(nameEditText.getText().toString()).matches()){
                nameInputLayout.setError(itemView.getContext().getString(R.string.corporate_available_format));
                hasError = true;
            }
            if(isEmpty(titleEditText.getText().toString()) && !isEmpty(nameEditText.getText().toString())) {
                titleInputLayout.setError(itemView.getContext().getString(R.string.required_field));
                hasError = true;
            } else if (!Pattern.compile(nameRegex).matcher(titleEditText.getText().toString()).matches()){
                titleInputLayout.setError(itemView.getContext().getString(R.string.corporate_available_format));
                hasError = true;
            }
            return !hasError;
        }

        private boolean isEmpty(String str){
            // Whitespace-only text counts as empty because trim removes it.
            return str.isEmpty() || str.trim().length() == 0;
        }

        private void addTextWatcher(EditText editText, TextInputLayout textInputLayout){
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence c, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence c, int start, int before, int count) {
                    // Any change, even one that leaves the text invalid, hides the error until
                    // validateInputs runs again.
                    textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull CorporateOfficerViewHolder corporateOfficerViewHolder, int position) {
        CorporateOfficersResponse.CorporateOfficer officer = corporateOfficers.get(corporateOfficerViewHolder.getAdapterPosition());
        corporateOfficerViewHolder.nameEditText.setText(officer.getName());
        corporateOfficerViewHolder.titleEditText.setText(officer.getTitle());
        // Only the last row shows the add icon; with three officers, rows 0 and 1 get INVISIBLE,
        // which keeps their space, and row 2 gets VISIBLE.
        if(corporateOfficerViewHolder.getAdapterPosition() != corporateOfficers.size() - 1){
            corporateOfficerViewHolder.addImageView.setVisibility(View.INVISIBLE);
        } else {
            corporateOfficerViewHolder.addImageView.setVisibility(View.VISIBLE);
        }

        corporateOfficerViewHolder.addImageView.setOnClickListener(view -> {
            CorporateOfficersResponse.CorporateOfficer newOfficer = new CorporateOfficersResponse.CorporateOfficer();
            // A full rebind moves the add icon from the old last row to the new one.
            corporateOfficers.add(newOfficer);
            notifyDataSetChanged();
        });

        corporateOfficerViewHolder.deleteImageView.setOnClickListener(view -> {
            int adapterPosition = corporateOfficerViewHolder.getAdapterPosition();
            // NO_POSITION means the row is already leaving the list, so the click is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            corporateOfficers.remove(adapterPosition);
            // Removing the only officer leaves one fresh blank row instead of an empty list.
            if(corporateOfficers.size() == 0){
                corporateOfficers.add(new CorporateOfficersResponse.CorporateOfficer());
            }
            notifyDataSetChanged();
        });

        corporateOfficerViewHolder.titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stores the typed title on the officer at the row's current position, so
                // getCorporateOfficers reflects edits without a save step.
                corporateOfficers.get(corporateOfficerViewHolder.getAdapterPosition()).setTitle(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        corporateOfficerViewHolder.nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same as the title watcher, but for the name.
                corporateOfficers.get(corporateOfficerViewHolder.getAdapterPosition()).setName(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return corporateOfficers.size();
    }
}
