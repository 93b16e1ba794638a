/*
 * Edits a list of customs items in a RecyclerView, with one form per CustomsModel holding
 * description, quantity, price, weight and HS code fields. The list starts with one blank item.
 * Field edits go into the models only when a field loses focus, through one focus listener per
 * bind. A changed description of only letters and spaces is sent with its position to the
 * OnCustomItemChangedListener, and setHsCode later stores a code at that position. Weight edits
 * and deletions also notify the listener. CustomsViewHolder.validateInputs checks the typed text,
 * apart from the models, and marks errors.
 */
package com.evribex.mailbox.ui.shipment_screens.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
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
import com.evribex.mailbox.Interfaces.OnCustomItemChangedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.CustomsModel;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShipmentCustomsAdapter extends RecyclerView.Adapter<ShipmentCustomsAdapter.CustomsViewHolder> {

    /**
     * setCustoms swaps in the caller's list, and getCustoms returns it directly, so the caller and
     * the adapter share one mutable list.
     */
    ArrayList<CustomsModel> customs = new ArrayList<>();
    OnCustomItemChangedListener onCustomItemChangedListener;

    public ShipmentCustomsAdapter(OnCustomItemChangedListener onCustomItemChangedListener) {
        this.onCustomItemChangedListener = onCustomItemChangedListener;
        // The form shows one empty item before any data is set.
        this.customs.add(new CustomsModel("", null, null, null, null, null));
    }

    public ArrayList<CustomsModel> getCustoms() {
        return customs;
    }

    /**
     * Keeps the caller's list object itself, not a copy, and redraws every row.
     */
    public void setCustoms(ArrayList<CustomsModel> customs) {
        this.customs = customs;
        notifyDataSetChanged();
    }

    public void addCustoms(CustomsModel customs) {
        this.customs.add(customs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CustomsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomsViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_shipment_customs, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CustomsViewHolder holder, int position) {
        // The lambdas below capture this item and the position of this bind. Each structural
        // change redraws all rows, which rebinds them with fresh values.
        CustomsModel customs = this.customs.get(holder.getAdapterPosition());
        // Commits any pending edit through the previous focus listener before the fields are reset.
        holder.itemView.clearFocus();
        // Setting text fires the holder's text watchers. The description watcher empties
        // hsCodeEditText, so the description must be filled before the HS code below, or the shown
        // code would be wiped.
        holder.descriptionEditText.setText(customs.getItemDescription());
        // A null value shows an empty field; otherwise String.valueOf is shown, so a price of 12.5
        // appears as "12.5".
        if (customs.getQuantity() == null) {
            holder.quantityEditText.setText("");
        } else {
            holder.quantityEditText.setText(String.valueOf(customs.getQuantity()));
        }
        if (customs.getPrice() == null) {
            holder.priceEditText.setText("");
        } else {
            holder.priceEditText.setText(String.valueOf(customs.getPrice()));
        }
        if (customs.getWeight() == null) {
            holder.weightEditText.setText("");
        } else {
            holder.weightEditText.setText(String.valueOf(customs.getWeight()));
        }
        if (customs.getHs_code() == null) {
            holder.hsCodeEditText.setText("");
        } else {
            holder.hsCodeEditText.setText(String.valueOf(customs.getHs_code()));
        }
        // A null flag counts as hidden, so a fresh item shows neither the HS code error nor the
        // lookup link.
        if (customs.getHideHsCodeLookup() == null || customs.getHideHsCodeLookup() == true) {
            holder.hsCodeError.setVisibility(View.GONE);
            holder.hsCodeLookup.setVisibility(View.GONE);
        } else {
            holder.hsCodeError.setVisibility(View.VISIBLE);
            holder.hsCodeLookup.setVisibility(View.VISIBLE);
        }

        // The delete button is hidden only when a single item remains, so the button can never
        // empty the list.
        if (holder.getAdapterPosition() == 0 && this.getItemCount() == 1) {
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // Makes links in the lookup text respond to taps.
        holder.hsCodeLookup.setMovementMethod(LinkMovementMethod.getInstance());

        // One listener serves all five fields. It acts only when a field loses focus, picks the
        // field by view id, and writes into the item captured at bind time.
        View.OnFocusChangeListener listener = (view, hasFocus) -> {
            TextView et = (TextView) view;

            String data = et.getText().toString();
            if (!hasFocus) {
                switch (view.getId()) {
                    case R.id.descriptionEditText:
                        // Only a changed description is handled. For example, "Shoes" matches the
                        // letters-and-spaces pattern and goes with its position to
                        // onDescriptionChanged. "Shoes2" does not match; if an HS code is already
                        // stored the lookup stays hidden, and otherwise the error and lookup link
                        // are shown.
                        if (!customs.getItemDescription().equals(data)) {
                            customs.setItemDescription(data);
                            Pattern pattern = Pattern.compile("^[a-zA-Z ]*$");
                            Matcher matcher = pattern.matcher(data);
                            if (matcher.matches()) {
                                onCustomItemChangedListener.onDescriptionChanged(data, position);
                            } else if (customs.getHs_code() != null && !customs.getHs_code().equals("")) {
                                customs.setHideHsCodeLookup(true);
                            } else {
                                customs.setHideHsCodeLookup(false);
                                holder.hsCodeError.setVisibility(View.VISIBLE);
                                holder.hsCodeLookup.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The text watcher empties the HS code field on any description
                            // keystroke, even when the text ends up unchanged. Here the stored
                            // code is put back.
                            holder.hsCodeEditText.setText(customs.getHs_code());
                        }
                        break;
                    case R.id.hsCodeEditText:
                        // Any text is stored, even empty. Only a non-empty code hides the lookup;
                        // an empty one leaves the flag as it was.
                        customs.setHs_code(data);
                        if (!data.equals(""))
                            customs.setHideHsCodeLookup(true);
                        break;
                    default:
                        // Price, quantity and weight share one parse, and non-numeric or empty
                        // text stores null. For example, a quantity of "2.9" parses to 2.9 and is
                        // truncated to 2.
                        Double number = null;
                        if (isNumeric(data)) {
                            number = Double.valueOf(data);
                        }
                        switch (view.getId()) {
                            case R.id.priceEditText:
                                customs.setPrice(number);
                                break;
                            case R.id.quantityEditText:
                                if (number == null)
                                    customs.setQuantity(null);
                                else
                                    customs.setQuantity((int) number.doubleValue());
                                break;
                            case R.id.weightEditText:
                                customs.setWeight(number);
                                // The listener is told on every weight blur, whether or not the
                                // value changed.
                                onCustomItemChangedListener.onWeightChanged();
                                break;
                        }
                }
            }
        };

        holder.descriptionEditText.setOnFocusChangeListener(listener);
        holder.quantityEditText.setOnFocusChangeListener(listener);
        holder.priceEditText.setOnFocusChangeListener(listener);
        holder.weightEditText.setOnFocusChangeListener(listener);
        holder.hsCodeEditText.setOnFocusChangeListener(listener);

        // Removes by the bind-time position. An exception from remove is swallowed, and the redraw
        // and weight notice still run.
        holder.deleteButton.setOnClickListener(v -> {
            try {
                this.customs.remove(position);
            } catch (Exception ignored) {}
            notifyDataSetChanged();
            onCustomItemChangedListener.onWeightChanged();
        });
    }

    /**
     * A null code clears the hide flag and any other value sets it. There is no redraw here, so
     * the row shows the change only at its next bind.
     */
    public void setHsCode(String code, int position) {
        this.customs.get(position).setHs_code(code);
        if (code == null) {
            this.customs.get(position).setHideHsCodeLookup(false);
        } else {
            this.customs.get(position).setHideHsCodeLookup(true);
        }
    }

    @Override
    public int getItemCount() {
        return customs.size();
    }

    /**
     * Accepts whatever Double.parseDouble accepts, such as "1e3", " 5 " (parseDouble trims the
     * spaces) or "NaN". Null and empty input return false.
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        try {
            Double.parseDouble(str);
        } catch (Exception ignored) {
            return false;
        }
        return true;
    }

    /**
     * Static, so it cannot reach the adapter's list. Its checks read only its own views.
     */
    public static class CustomsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.descriptionInputLayout)
        TextInputLayout descriptionInputLayout;
        @BindView(R.id.quantityInputLayout)
        TextInputLayout quantityInputLayout;
        @BindView(R.id.priceInputLayout)
        TextInputLayout priceInputLayout;
        @BindView(R.id.weightInputLayout)
        TextInputLayout weightInputLayout;
        @BindView(R.id.hsCodeInputLayout)
        TextInputLayout hsCodeInputLayout;
        @BindView(R.id.descriptionEditText)
        TextInputEditText descriptionEditText;
        @BindView(R.id.quantityEditText)
        TextInputEditText quantityEditText;
        @BindView(R.id.priceEditText)
        TextInputEditText priceEditText;
        @BindView(R.id.weightEditText)
        TextInputEditText weightEditText;
        @BindView(R.id.hsCodeEditText)
        TextInputEditText hsCodeEditText;
        @BindView(R.id.hsCodeError)
        TextView hsCodeError;
        @BindView(R.id.hsCodeLookup)
        TextView hsCodeLookup;
        @BindView(R.id.deleteButton)
        TextView deleteButton;

        /**
         * Watchers are added once per holder and stay attached across rebinds.
         */
        public CustomsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            addTextWatcher(descriptionEditText, descriptionInputLayout);
            addTextWatcher(quantityEditText, quantityInputLayout);
            addTextWatcher(priceEditText, priceInputLayout);
            addTextWatcher(weightEditText, weightInputLayout);
            addTextWatcher(hsCodeEditText, hsCodeInputLayout);
        }

        /**
         * Checks description, quantity, HS code, price and weight in that order without stopping
         * at the first failure, so every bad field gets an error. Focus is requested on each
         * failing layout in turn, which leaves it on the last failure. Returns true only if all
         * five pass.
         */
        public boolean validateInputs() {
            boolean isValidationSuccessful = true;
            // Clearing focus first fires the bind's focus listener, so a pending edit reaches the
            // model before checking.
            itemView.clearFocus();
            // isEmpty treats whitespace-only text as empty.
            if (isEmpty(descriptionEditText.getText().toString())) {
                isValidationSuccessful = false;
                descriptionInputLayout.setError(itemView.getContext().getString(R.string.required_field));
                descriptionInputLayout.requestFocus();
            } else {
                Pattern pattern = Pattern.compile("^[a-zA-Z ]*$");
                if (!pattern.matcher(descriptionEditText.getText().toString()).matches()) {
                    isValidationSuccessful = false;
                    descriptionInputLayout.setError(itemView.getContext().getString(R.string.customs_description_available_format));
                    descriptionInputLayout.requestFocus();
                }
            }

            if (isEmpty(quantityEditText.getText().toString())) {
                isValidationSuccessful = false;
                quantityInputLayout.setError(itemView.getContext().getString(R.string.required_field));
                quantityInputLayout.requestFocus();
            } else {
                // Allows digits only, so "3" passes while "3.0" or "-1" fails.
                Pattern pattern = Pattern.compile("^[0-9]*$");
                if (!pattern.matcher(quantityEditText.getText().toString()).matches()) {
                    isValidationSuccessful = false;
                    quantityInputLayout.setError(itemView.getContext().getString(R.string.customs_quantity_available_format));
                    quantityInputLayout.requestFocus();
                }
            }

            if (isEmpty(hsCodeEditText.getText().toString())) {
                isValidationSuccessful = false;
                hsCodeInputLayout.setError(itemView.getContext().getString(R.string.required_field));
                hsCodeInputLayout.requestFocus();
            } else {
                // Allows digits and dots only, so "6109.10" passes and "6109-10" fails.
                Pattern pattern = Pattern.compile("^[0-9.]*$");
                if (!pattern.matcher(hsCodeEditText.getText().toString()).matches()) {
                    isValidationSuccessful = false;
                    hsCodeInputLayout.setError(itemView.getContext().getString(R.string.customs_hs_code_format));
                    hsCodeInputLayout.requestFocus();
                }
            }

            if (isEmpty(priceEditText.getText().toString())) {
                isValidationSuccessful = false;
                priceInputLayout.setError(itemView.getContext().getString(R.string.required_field));
                priceInputLayout.requestFocus();
            } else {
                // matches() needs the whole text to fit one alternative: up to seven digits,
                // optionally with one or two decimals. So "12.50" passes and "12.345" fails.
                // parseDouble runs only after the pattern passes, thanks to the short-circuit OR,
                // so it cannot meet letters. The range then rejects "0.5" as below 1 and
                // "9999999.5" as above 9999999.
                Pattern pattern = Pattern.compile("^[0-9]{0,7}|[0-9]{0,7}\\.[0-9]{1,2}$");
                if (!pattern.matcher(priceEditText.getText().toString()).matches()
                        ||
                        Double.parseDouble(priceEditText.getText().toString()) > 9999999
                        ||
                        Double.parseDouble(priceEditText.getText().toString()) < 1
                ) {
                    isValidationSuccessful = false;
                    priceInputLayout.setError(itemView.getContext().getString(R.string.customs_price_available_format));
                    priceInputLayout.requestFocus();
                }
            }
            if (isEmpty(weightEditText.getText().toString())) {
                isValidationSuccessful = false;
                weightInputLayout.setError(itemView.getContext().getString(R.string.required_field));
                weightInputLayout.requestFocus();
            } else {
                // Same pattern as price, with a cap of 500 and no lower bound: "0" passes and
                // "500.5" fails.
                Pattern pattern = Pattern.compile("^[0-9]{0,7}|[0-9]{0,7}\\.[0-9]{1,2}$");
                if (!pattern.matcher(weightEditText.getText().toString()).matches()
                        ||
                        Double.parseDouble(weightEditText.getText().toString()) > 500
                ) {
                    isValidationSuccessful = false;
                    weightInputLayout.setError(itemView.getContext().getString(R.string.customs_weight_available_format));
                    weightInputLayout.requestFocus();
                }
            }
            return isValidationSuccessful;
        }

        /**
         * The watcher also fires when onBindViewHolder sets text. It clears the layout's error,
         * and for the description it empties the HS code field.
         */
        private void addTextWatcher(TextInputEditText editText, TextInputLayout textInputLayout) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    textInputLayout.setErrorEnabled(false);
                    // Compares references to this holder's own fields to tell which field the
                    // watcher belongs to.
                    if (editText == hsCodeEditText)
                        hsCodeError.setVisibility(View.GONE);
                    if (editText == descriptionEditText)
                        hsCodeEditText.setText("");
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }

                @Override
                public void afterTextChanged(Editable arg0) { }
            });
        }

        private boolean isEmpty(String string) {
            // A string of only spaces, such as "  ", counts as empty.
            return string.isEmpty() || string.trim().length() == 0;
        }
    }
}
