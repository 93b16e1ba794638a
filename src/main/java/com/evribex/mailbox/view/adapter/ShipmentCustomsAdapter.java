/*
 * Shows an editable list of customs line items (description, quantity, price, weight) backed by a
 * list of CustomsModel that starts with one blank entry. Edits reach the models only when a field
 * loses focus, not on each keystroke. Callers reading getCustoms therefore need focus to have left
 * the fields first; validateInputs does this by clearing focus. Weight edits and row deletions
 * call the OnWeightChangedListener so the owner can recompute totals. Each view holder validates
 * its own four fields, shows errors on their TextInputLayouts, and a text watcher removes an error
 * as soon as that field's text changes.
 */
package com.evribex.mailbox.view.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.Interfaces.OnWeightChangedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.CustomsModel;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShipmentCustomsAdapter extends RecyclerView.Adapter<ShipmentCustomsAdapter.CustomsViewHolder> {


    /**
     * Live backing list: getCustoms hands it out and setCustoms replaces it by reference, so
     * changes made through either are what the next bind shows.
     */
    ArrayList<CustomsModel> customs = new ArrayList<>();
    OnWeightChangedListener onWeightChangedListener;
    public ShipmentCustomsAdapter(OnWeightChangedListener onWeightChangedListener){
        this.onWeightChangedListener = onWeightChangedListener;
        // Starts with one empty row so the form always opens with something to fill in;
        // onBindViewHolder shows the null numbers as empty text.
        customs.add(new CustomsModel("",null,null,null));
    }


    /**
     * Returns the list itself, not a copy; values still sitting in a focused field are not in it
     * yet.
     */
    public ArrayList<CustomsModel> getCustoms() {
        return customs;
    }

    /**
     * Keeps the caller's list object rather than copying it, then rebinds every row.
     */
    public void setCustoms(ArrayList<CustomsModel> customs) {
        this.customs = customs;
        notifyDataSetChanged();
    }


    /**
     * A full refresh is used so every row is rebound, which also re-evaluates whether row 0 shows
     * its delete button.
     */
    public void addCustoms(CustomsModel customsModel){
        customs.add(customsModel);
        notifyDataSetChanged();
    }



    @Override
    public CustomsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomsViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipment_customs, parent, false
        ));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CustomsViewHolder holder, int position) {
        // The item is looked up by the holder's current adapter position.
        CustomsModel customsModel = customs.get(holder.getAdapterPosition());
        // Commits any pending edit through the previous focus listener before the fields are reset.
        holder.itemView.clearFocus();
        holder.descriptionEditText.setText(customsModel.getItemDescription());
        // Null numbers become empty text; otherwise String.valueOf is used, so a price of 5 stored
        // as a Double shows as "5.0".
        if (customsModel.getQuantity() == null)
            holder.quantityEditText.setText("");
        else
            holder.quantityEditText.setText(String.valueOf(customsModel.getQuantity()));

        if (customsModel.getPrice() == null)
            holder.priceEditText.setText("");
        else
            holder.priceEditText.setText(String.valueOf(customsModel.getPrice()));

        if (customsModel.getWeight() == null)
            holder.weightEditText.setText("");
        else
            holder.weightEditText.setText(String.valueOf(customsModel.getWeight()));


        // Delete is hidden only when this is the sole row. With two rows both show it; deleting
        // one refreshes the list and hides the button on the survivor.
        if (holder.getAdapterPosition() == 0 && getItemCount() == 1)
            holder.deleteButton.setVisibility(View.GONE);
        else
            holder.deleteButton.setVisibility(View.VISIBLE);

        // Writes the edited value back to the model when a field loses focus
        View.OnFocusChangeListener onFocusChangeListener = (view, b) -> {
            // Text is read on every focus change, but only losing focus (b is false) writes it
            // back to the model captured for this bind.
            String text = ((TextView)view).getText().toString();
            if (!b) {
                int viewId = view.getId();
                if (viewId == R.id.descriptionEditText){
                    customsModel.setItemDescription(text);

                }
                else {
                    // Empty or unparsable text is stored as null rather than failing, e.g. "abc"
                    // gives null and "2.5" gives 2.5.
                    Double d = isNumeric(text) ? Double.valueOf(text) : null;
                    // Price keeps the double as is. Quantity is truncated with intValue, so "2.9"
                    // is stored as 2. Weight stores the double and then notifies the listener.
                    if (viewId == R.id.priceEditText)
                        customsModel.setPrice(d);

                    else if (viewId == R.id.quantityEditText)
                        if (d == null)
                            customsModel.setQuantity(null);
                        else
                        customsModel.setQuantity(d.intValue());

                    else if (viewId == R.id.weightEditText) {
                        customsModel.setWeight(d);
                        // Fires on every focus loss of the weight field, even if the value did not
                        // change.
                        onWeightChangedListener.onWeightChanged();
                    }
                }
            }
        };
        // One listener serves all four fields and tells them apart by view id. Setting it again on
        // each bind replaces the old one, so a recycled holder writes only to the item it was last
        // bound to.
        holder.descriptionEditText.setOnFocusChangeListener(onFocusChangeListener);
        holder.quantityEditText.setOnFocusChangeListener(onFocusChangeListener);
        holder.priceEditText.setOnFocusChangeListener(onFocusChangeListener);
        holder.weightEditText.setOnFocusChangeListener(onFocusChangeListener);

        holder.deleteButton.setOnClickListener(v -> {
            // Position is read at click time because earlier removals shift rows. NO_POSITION,
            // seen while the list is being laid out again, is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION)
                return;
            customs.remove(adapterPosition);
            notifyDataSetChanged();
            // Called after removal so the owner's weight total no longer counts the deleted row.
            onWeightChangedListener.onWeightChanged();
        });
    }

    @Override
    public int getItemCount() {
        return customs.size();
    }

    /**
     * True for anything Double.parseDouble accepts, which includes forms such as "1e3" (1000.0) or
     * "NaN". Null and "" give false.
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        try {
            Double.parseDouble(str);
        } catch (Exception nfe) {
            return false;
        }
        return true;
    }




    /**
     * Row holder: binds the views, then attaches an error-clearing watcher to each field, and
     * validates the row on request.
     */
    public static class CustomsViewHolder extends RecyclerView.ViewHolder{



        @BindView(R.id.descriptionInputLayout)
        TextInputLayout descriptionInputLayout;
        @BindView(R.id.quantityInputLayout)
        TextInputLayout quantityInputLayout;
        @BindView(R.id.priceInputLayout)
        TextInputLayout priceInputLayout;
        @BindView(R.id.weightInputLayout)
        TextInputLayout weightInputLayout;

        @BindView(R.id.descriptionEditText)
        TextInputEditText descriptionEditText;
        @BindView(R.id.quantityEditText)
        TextInputEditText quantityEditText;
        @BindView(R.id.priceEditText)
        TextInputEditText priceEditText;
        @BindView(R.id.weightEditText)
        TextInputEditText weightEditText;
        @BindView(R.id.deleteButton)
        TextView deleteButton;


        public CustomsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first; before it the view fields are null and addTextWatcher would
            // fail.
            ButterKnife.bind(this, itemView);


            addTextWatcher(descriptionEditText,descriptionInputLayout);
            addTextWatcher(quantityEditText,quantityInputLayout);
            addTextWatcher(priceEditText,priceInputLayout);
            addTextWatcher(weightEditText,weightInputLayout);
        }

        /**
         * Clears focus first so a pending edit is committed to the model by the focus listener.
         * All four fields are checked without stopping at the first failure. Each failing field
         * gets an error and requests focus, so the last failing one (weight before price, and so
         * on) ends up focused. Returns false if any check failed.
         */
        public boolean validateInputs() {
            itemView.clearFocus();
            boolean valid = true;

            // Blank or whitespace-only text counts as missing.
            if (isEmpty(descriptionEditText.getText().toString())){
                valid = false;
                descriptionInputLayout
                        .setError(itemView.getContext().getString(R.string.required_field));
                descriptionInputLayout.requestFocus();
            }else {
                // Letters and spaces only, so "Shoes 2" fails because of the digit.
                String regx = "^[a-zA-Z ]*$";
                Pattern pattern = Pattern.compile(regx);
                Matcher matcher = pattern.matcher(descriptionEditText.getText().toString());
                if (!matcher.matches()) {
                    valid = false;
                    descriptionInputLayout
                            .setError(itemView.getContext().getResources().getString(R.string.customs_description_available_format));
                    descriptionInputLayout.requestFocus();
                }
            }

            if (isEmpty(quantityEditText.getText().toString())){
                valid = false;
                quantityInputLayout
                        .setError(itemView.getContext().getString(R.string.required_field));
                quantityInputLayout.requestFocus();
            }else  {
                // Digits only, so "2.5" or "-1" is rejected here even though the focus listener
                // would store 2 for "2.5".
                String pattern = "^[0-9]*$";
                if (!Pattern.compile(pattern).matcher(quantityEditText.getText().toString()).matches()) {
                    valid = false;
                    quantityInputLayout
                            .setError(itemView.getContext().getResources().getString(R.string.customs_quantity_available_format));
                    quantityInputLayout.requestFocus();
                }
            }

            if (isEmpty(priceEditText.getText().toString())) {
                valid = false;
                priceInputLayout
                        .setError(itemView.getContext().getString(R.string.required_field));
                priceInputLayout.requestFocus();
            } else
            {
                // With matches() the whole text must fit: up to 7 integer digits, optionally
                // followed by a dot and 1 or 2 decimals. The value must also be between 1 and
                // 9999999. "0.50" fails the lower bound and "12.345" fails the format. parseDouble
                // runs only after the format matched, so it cannot throw here.
                if (!Pattern.compile("^[0-9]{0,7}|[0-9]{0,7}\\.[0-9]{1,2}$").matcher(priceEditText.getText().toString()).matches()
                || Double.parseDouble(priceEditText.getText().toString())>9999999
                        || Double.parseDouble(priceEditText.getText().toString())<1) {
                    valid = false;
                    priceInputLayout
                            .setError(itemView.getContext().getResources().getString(R.string.customs_price_available_format));
                    priceInputLayout.requestFocus();
                }
            }


            if (isEmpty(weightEditText.getText().toString())){
                valid = false;
                weightInputLayout
                        .setError(itemView.getContext().getString(R.string.required_field));
                weightInputLayout.requestFocus();
            }else  {

                // Same format as price, capped at 500 with no lower bound, so "0" passes.
                if (!Pattern.compile("^[0-9]{0,7}|[0-9]{0,7}\\.[0-9]{1,2}$").matcher(weightEditText.getText().toString()).matches()
                        || Double.parseDouble(weightEditText.getText().toString())>500) {
                    valid = false;
                    weightInputLayout
                            .setError(itemView.getContext().getResources().getString(R.string.customs_weight_available_format));
                    weightInputLayout.requestFocus();
                }
            }
            return valid;
        }



        /**
         * Any text change disables the field's error, including the setText calls in
         * onBindViewHolder, so rebinding a row also clears its errors.
         */
        private void addTextWatcher(TextInputEditText editText, TextInputLayout textInputLayout) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    textInputLayout.setErrorEnabled(false);

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        /**
         * True for "" and for text made only of spaces or other characters that trim removes.
         */
        private boolean isEmpty(String s) {
            return s.isEmpty() || s.trim().length() == 0;
        }

    }
}
