/*
 * Shows account addresses in a RecyclerView, one row per entry. Each row shows only the formatted
 * address text, a separator and a copy button. The adapter holds the address list and a mailbox
 * alias id. addAddresses appends entries and replaces the id, and each bound row formats its
 * address with the id that is current at bind time. The row holder wires the copy button once,
 * when it is created, and the button copies whatever address text the row shows when it is tapped.
 */
package com.evribex.mailbox.ui.addresses_screen.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.AddressModel;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.utils.AddressUtils;

import java.util.ArrayList;

public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.AddressViewHolder> {

    /**
     * This is the list instance passed to the constructor, and addAddresses extends that same
     * instance.
     */
    ArrayList<AddressesResponse.Data.AccountAddress> accountAddresses;
    int mailboxAddressAliasId;

    public AddressesAdapter(ArrayList<AddressesResponse.Data.AccountAddress> accountAddresses, int mailboxAddressAliasId) {
        this.accountAddresses = accountAddresses;
        this.mailboxAddressAliasId = mailboxAddressAliasId;
    }

    /**
     * Appends rather than replaces, so calling it page after page grows the list. The full notify
     * rebinds the visible rows, so they also pick up the new alias id.
     */
    public void addAddresses(ArrayList<AddressesResponse.Data.AccountAddress> accountAddresses, int mailboxAddressAliasId){
        this.accountAddresses.addAll(accountAddresses);
        this.mailboxAddressAliasId = mailboxAddressAliasId;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressesAdapter.AddressViewHolder holder, int position) {
        AddressModel addressModel = accountAddresses.get(position).getAddressModel();

        // A recycled row can arrive in any state, so each optional view is reset here: name, radio
        // button, edit and delete stay hidden, while address and separator are shown.
        holder.name.setVisibility(View.GONE);
        holder.address.setVisibility(View.VISIBLE);
        holder.separator.setVisibility(View.VISIBLE);
        holder.selectionBtn.setVisibility(View.GONE);
        holder.editBtn.setVisibility(View.GONE);
        holder.imageViewDelete.setVisibility(View.GONE);
        holder.address.setText(AddressUtils.getAddressDetailsWithPMB(addressModel, mailboxAddressAliasId));
        // Lets the user select part of the address by hand, in addition to the copy button.
        holder.address.setTextIsSelectable(true);
    }

    @Override
    public int getItemCount() {
        return accountAddresses.size();
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_btn)
        RadioButton selectionBtn;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.separator)
        LinearLayout separator;
        @BindView(R.id.edit_btn)
        ImageView editBtn;
        @BindView(R.id.image_view_delete)
        ImageView imageViewDelete;

        @BindView(R.id.copy_btn)
        ImageView copyBtn;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            copyBtn.setVisibility(View.VISIBLE);
            // The text is read at tap time, so after recycling the button copies the address of
            // the row's current entry.
            copyBtn.setOnClickListener(v -> {
                String text = address.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Address", text);
                clipboard.setPrimaryClip(clip);
            });
        }
    }
}
