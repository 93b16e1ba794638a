/*
 * Shows states, then an International header row when countries exist, then countries, all in one
 * list. A position maps to data like this: below states.size() it is a state, at states.size() it
 * is the header, and above that it is a country at position minus states.size() minus 1. Tapping a
 * state or country row passes its StateModel to the listener, while the header has no click
 * action. clearAndSetStates replaces both lists together.
 */
package com.evribex.mailbox.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnItemSelectedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.StateModel;

import java.util.ArrayList;

public class SignUpStatesAdapter extends RecyclerView.Adapter<SignUpStatesAdapter.StatesViewHolder> {

    private ArrayList<StateModel> states = new ArrayList<>();
    private ArrayList<StateModel> countries = new ArrayList<>();
    private OnItemSelectedListener<StateModel> onStateItemSelectedListener;

    public SignUpStatesAdapter(OnItemSelectedListener<StateModel> onStateItemSelectedListener) {
        this.onStateItemSelectedListener = onStateItemSelectedListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearAndSetStates(ArrayList<StateModel> s, ArrayList<StateModel> co) {
        states.clear();
        countries.clear();
        states.addAll(s);
        countries.addAll(co);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StatesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_up_state_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StatesViewHolder holder, int position) {

        // This row is reached only when countries is non-empty, because otherwise getItemCount
        // stops at states.size(). For example, 3 states and 2 countries give 6 rows, with the
        // header at position 3.
        if (states.size() == position){
            holder.stateName.setText(R.string.international);
            holder.stateName.setTextSize(24f);

            holder.branchCount.setVisibility(View.GONE);

            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(android.R.color.transparent));

            // Removes any click handler a recycled holder still carries from a state or country
            // row.
            holder.itemView.setOnClickListener(null);

            return;
        }

        // Text size, count visibility and background are reset here because a recycled holder may
        // come from the header row.
        holder.stateName.setTextSize(18f);

        holder.branchCount.setVisibility(View.VISIBLE);

        holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.white));

        String name;
        int count;
        if (states.size() > position) {
            StateModel  state = states.get(position);
            name = state.getName();
            count = state.getCount();
        }else {
            // For example, with 3 states, position 5 maps to countries index 1.
            StateModel  country = countries.get(position - states.size() - 1/*skip the International header row*/);
            name = country.getName();
            count = country.getCount();
        }

        holder.stateName.setText(name);

        holder.branchCount.setText(String.valueOf(count));

        holder.itemView.setOnClickListener(v -> {

            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // The state-or-country choice uses the position captured at bind time, while the index
            // uses the adapter position read at click time.
            if (states.size() > position)
                onStateItemSelectedListener.onItemSelectedListener(states.get(holder.getAdapterPosition()));
            else
                onStateItemSelectedListener.onItemSelectedListener(countries.get(holder.getAdapterPosition() - states.size() - 1));
        });
    }



    @Override
    public int getItemCount() {
        // The extra 1 is the header row, which is counted only when there are countries.
        if (countries.size() > 0)
            return states.size() + countries.size() + 1;
        else return states.size();
    }

    public static class StatesViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.stateName)
        TextView stateName;
        @BindView(R.id.branchCount)
        TextView branchCount;

        public StatesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
