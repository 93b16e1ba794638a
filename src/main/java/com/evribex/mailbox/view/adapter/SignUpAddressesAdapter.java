/*
 * Shows a list of map Features as address rows, each with city, full address, pricing and an
 * optional distance line, and passes a tapped row's Feature to the listener given at construction.
 * Callers replace the whole data set through either setStores overload. Distances are matched to
 * features by index, so the two lists run in parallel.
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

import com.mapbox.geojson.Feature;
import com.evribex.mailbox.Interfaces.OnItemSelectedListener;
import com.evribex.mailbox.R;

import java.util.ArrayList;

public class SignUpAddressesAdapter extends RecyclerView.Adapter<SignUpAddressesAdapter.AddressesViewHolder> {

    private ArrayList<Feature> storesFeature = new ArrayList<>();
    /**
     * Parallel to storesFeature by index, but it may be shorter or empty; rows past its end hide
     * the distance line.
     */
    private ArrayList<Double> storesDistance = new ArrayList<>();
    private OnItemSelectedListener<Feature> onItemSelectedListener;

    public SignUpAddressesAdapter(OnItemSelectedListener<Feature> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setStores(ArrayList<Feature> stores) {
        // Distances are cleared as well, so after this overload no row shows a distance.
        storesFeature.clear();
        storesDistance.clear();
        storesFeature.addAll(stores);
        notifyDataSetChanged();
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setStores(ArrayList<Feature> stores, ArrayList<Double> distances) {
        storesFeature.clear();
        storesDistance.clear();
        storesFeature.addAll(stores);
        // The sizes need not match: extra distances are never read, and features without a
        // distance get a hidden distance line.
        storesDistance.addAll(distances);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_up_brand_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressesViewHolder holder, int position) {
        Feature feature = storesFeature.get(position);

        // Each feature must carry the city, full_address and pricing properties for these reads to
        // succeed.
        holder.addressTitle.setText(feature.getProperty("city").getAsString());
        holder.addressDetails.setText(feature.getProperty("full_address").getAsString());
        holder.startingPrice.setText(feature.getProperty("pricing").getAsString());

        // For example, with 3 features and distances [1.5, 2.0], rows 0 and 1 show "1.5 miles
        // away" and "2.0 miles away", and row 2 hides the line.
        if (!storesDistance.isEmpty() && position < storesDistance.size()){
            // Visibility is set in both branches because holders are recycled, and a reused row
            // would otherwise keep its last state.
            holder.addressDistance.setVisibility(View.VISIBLE);
            holder.addressDistance.setText(storesDistance.get(position) + " miles away");
        }else holder.addressDistance.setVisibility(View.GONE);


        holder.itemView.setOnClickListener(v -> {
            // The position is read again at click time, since the row may have moved after
            // binding; NO_POSITION means the holder is no longer tied to an item.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION)
                onItemSelectedListener.onItemSelectedListener(storesFeature.get(adapterPosition));
        });


    }



    @Override
    public int getItemCount() {
        return storesFeature.size();
    }

    public static class AddressesViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.addressTitle)
        TextView addressTitle;
        @BindView(R.id.addressDistance)
        TextView addressDistance;
        @BindView(R.id.addressDetails)
        TextView addressDetails;
        @BindView(R.id.startingPrice)
        TextView startingPrice;

        public AddressesViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
