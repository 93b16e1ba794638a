/*
 * Shows one pickup, passed in the intent under "PICK_UP_DETAILS", and lists the mail items it
 * contains. onCreate reads the pickup and collects each pickup entry's mail item into mailItems.
 * It then fills the summary text views, queues a request to mark a stored notification as read,
 * sets up the toolbar and hands mailItems to the list adapter. Tapping a listed item opens
 * ImagesActivity with that item's image URLs.
 */
package com.evribex.mailbox.ui.picked_up_details_screen.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnItemClickListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.response.PickedUpItemsResponse;
import com.evribex.mailbox.service.MarkNotificationAsReadWorker;
import com.evribex.mailbox.ui.images_screen.ImagesActivity;
import com.evribex.mailbox.ui.mail_items_screen.adapter.MailItemsAdapter;
import com.evribex.mailbox.utils.DateTimeFormatUtils;

import java.util.ArrayList;

/**
 * See information about a particular {@link PickedUpItemsResponse.PickedUpItem}.
 */
public class PickedUpDetailsActivity extends BaseActivityJava implements OnItemClickListener {

    /**
     * Filled once in onCreate with one mail item per pickup entry, in the pickup's order.
     */
    private ArrayList<MailItemModel> mailItems;
    private PickedUpItemsResponse.PickedUpItem pickedUpItem;
    /**
     * Created in initRecyclerView; the click handler reads items back from it by position.
     */
    private MailItemsAdapter mailItemsAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pickedUpBy)
    TextView pickedUpBy;
    @BindView(R.id.pickedUpDate)
    TextView pickedUpDate;
    @BindView(R.id.pickedUpLocation)
    TextView pickedUpLocation;
    @BindView(R.id.pickedUpCount)
    TextView pickedUpCount;
    @BindView(R.id.pickedUpItems)
    TextView pickedUpItemsLabel;
    @BindView(R.id.mailItemsRecyclerView)
    RecyclerView mailItemsRecyclerView;
    @BindView(R.id.scrollLayout)
    NestedScrollView scrollLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picked_up_details);
        // Binding must come first, because the setup methods below write to the @BindView fields.
        ButterKnife.bind(this);

        // Get extras
        pickedUpItem = (PickedUpItemsResponse.PickedUpItem) getIntent().getSerializableExtra("PICK_UP_DETAILS");
        // The caller must put a PickedUpItem under the key above, since the loop dereferences it
        // directly.
        mailItems = new ArrayList<>();
        for (PickedUpItemsResponse.MailOperationPickUps element : pickedUpItem.getMailOperationPickUps()) {
            mailItems.add(element.getMailOperation().getItem());
        }

        setUpPickUpDetails();
        markNotificationAsRead();
        initToolbar();
        initRecyclerView();
    }

    private void setUpPickUpDetails() {
        String formattedDate = DateTimeFormatUtils.INSTANCE.formatDate(pickedUpItem.getDate());
        // The location is built as "City, State" from the first pickup entry's service site only,
        // so the pickup needs at least one entry.
        String location = pickedUpItem.getMailOperationPickUps().get(0).getMailOperation().getItem().getItem_mail().getService_site().getAddress().getCity() + ", " + pickedUpItem.getMailOperationPickUps().get(0).getMailOperation().getItem().getItem_mail().getService_site().getAddress().getState();
        // A missing picker name shows as empty text rather than "null".
        String pickedBy = pickedUpItem.getPickedUpBy() != null ? pickedUpItem.getPickedUpBy() : "";
        String itemsCount = String.valueOf(pickedUpItem.getMailOperationPickUps().size());
        String itemText = getString(R.string.item);
        // With 1 entry the label stays the singular string; with 3 it gets "s" appended. A count
        // of 0 also keeps the singular form.
        if (pickedUpItem.getMailOperationPickUps().size() > 1) {
            itemText += "s";
        }

        pickedUpDate.setText(formattedDate);
        pickedUpLocation.setText(location);
        pickedUpBy.setText(pickedBy);
        pickedUpCount.setText(itemsCount);
        pickedUpItemsLabel.setText(itemText);
    }

    private void markNotificationAsRead() {
        // The stored id defaults to 0, which is treated as nothing to mark, so no work is queued.
        int notificationId = SharedPreferencesManager.instance.getPreferenceInt("mark_notification_id", 0);
        if (notificationId == 0) {
            return;
        }

        // The id reaches MarkNotificationAsReadWorker as input data under "notification_id", and
        // WorkManager runs the worker apart from this activity.
        Data data = new Data.Builder().putInt("notification_id", notificationId).build();
        OneTimeWorkRequest markNotificationAsReadRequest = new OneTimeWorkRequest.Builder(MarkNotificationAsReadWorker.class).setInputData(data).build();
        WorkManager.getInstance(this).enqueue(markNotificationAsReadRequest);
    }

    // Toolbar configuration
    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() refers to the toolbar only because setSupportActionBar ran just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle(R.string.nav_picker_up);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Tells the RecyclerView that adapter changes won't change its own size, so it can skip
        // full re-layouts.
        mailItemsRecyclerView.setHasFixedSize(true);
        mailItemsRecyclerView.setLayoutManager(layoutManager);

        mailItemsAdapter = new MailItemsAdapter(this);
        // The adapter reports taps back to onItemClickListener below with the tapped position.
        mailItemsAdapter.setOnItemClickListener(this);
        mailItemsAdapter.setDetailsAdapter(true);
        mailItemsRecyclerView.setAdapter(mailItemsAdapter);

        mailItemsAdapter.addItems(mailItems, true);
    }

    @Override
    public boolean onItemClickListener(int position) {
        ArrayList<String> imagesUrls = new ArrayList<>();
        imagesUrls.add(mailItemsAdapter.getMailItems().get(position).getCoverImageUrl(this));

        // Items with type id 4 also get a back image URL, so the images screen receives two URLs;
        // every other item sends only its cover URL.
        if (mailItemsAdapter.getMailItems().get(position).getItem_type_id() == 4) {
            imagesUrls.add(mailItemsAdapter.getMailItems().get(position).getBackImageUrl(this));
        }

        Intent intent = new Intent(this, ImagesActivity.class);
        // Selects the first URL in the list, which is always the cover image.
        intent.putExtra("SELECTED_IMAGE_POSITION", 0);
        intent.putStringArrayListExtra("IMAGES_URLS", imagesUrls);
        intent.putExtra("Item Type ID", mailItemsAdapter.getMailItems().get(position).getItem_type_id());
        startActivity(intent);

        // Returning true reports the tap as handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back button;
        // any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
