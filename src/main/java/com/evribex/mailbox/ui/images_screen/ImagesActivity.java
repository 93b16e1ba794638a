/*
 * onCreate reads the intent extras and builds one header set from the stored token, then wires the
 * pager adapter, the page listener and the pull callback. The adapter, the title and the
 * placeholders all read the fields filled in at the start of onCreate, so those fields must be set
 * before the pager is wired. The up arrow and a completed pull both close through
 * supportFinishAfterTransition.
 */
package com.evribex.mailbox.ui.images_screen;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.databinding.ActivityImagesBinding;
import com.evribex.mailbox.utils.MailItemsUtils;
import com.evribex.mailbox.view.custom.PullBackLayout;

import java.util.ArrayList;

/**
 * Full-screen viewer for the images of a mail item (IMAGES_URLS), opened on
 * SELECTED_IMAGE_POSITION. The images need the user's token, and "Item Type ID" picks the
 * placeholder shown while one loads or when it fails. Pulling the image down closes the viewer.
 */
public class ImagesActivity extends BaseActivityJava {

    private ActivityImagesBinding binding;
    /**
     * Never null after onCreate, because a missing extra becomes an empty list, so the adapter and
     * the title can read its size.
     */
    private ArrayList<String> imagesUrls;
    private int itemTypeId;
    /**
     * Built once in onCreate and sent with every page's image request.
     */
    private Headers headers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        imagesUrls = getIntent().getStringArrayListExtra("IMAGES_URLS");
        if (imagesUrls == null)
            imagesUrls = new ArrayList<>();
        // Defaults to 0 when absent and is passed as it is to MailItemsUtils.getMailPlaceholder.
        itemTypeId = getIntent().getIntExtra("Item Type ID", 0);
        int selectedPosition = getIntent().getIntExtra("SELECTED_IMAGE_POSITION", 0);

        String token = SharedPreferencesManager.instance.getPreferenceString("TOKEN", "");
        headers = new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + token)
                .build();

        initToolbar();
        // The caller's tapped view moves into the pager under this name.
        ViewCompat.setTransitionName(binding.viewPager, "img");
        // The adapter has to be set before setCurrentItem, because a ViewPager without an adapter
        // ignores the move.
        binding.viewPager.setAdapter(new ImagesPagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageTitle(position);
            }
        });
        // ViewPager clamps an out-of-range position to the first or last page, so the title below
        // reads getCurrentItem() instead of selectedPosition.
        binding.viewPager.setCurrentItem(selectedPosition);
        // Called directly because onPageSelected does not fire when the opening page is already
        // the current one, such as position 0.
        setPageTitle(binding.viewPager.getCurrentItem());

        initPuller();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
    }

    /**
     * For example "2 / 3" on the second of three images. A single image shows no count.
     */
    private void setPageTitle(int position) {
        binding.toolbar.setTitle(imagesUrls.size() > 1 ? (position + 1) + " / " + imagesUrls.size() : "");
    }

    /**
     * While the image is pulled the toolbar hides and the background fades with the distance; a
     * full pull closes the viewer, a released one restores it.
     */
    private void initPuller() {
        binding.puller.setCallback(new PullBackLayout.Callback() {
            @Override
            public void onPullStart() {
                binding.toolbar.setVisibility(View.GONE);
            }

            @Override
            public void onPull(float progress) {
                // The alpha falls linearly with the pull: a progress of 0 gives 255, 0.5 gives
                // (int) 127.5 = 127, and 1 or more gives 0. Math.min stops the alpha going below 0
                // on an overshoot.
                int alpha = (int) (255 * (1 - Math.min(1f, progress)));
                binding.imageActivityLayout.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
            }

            @Override
            public void onPullCancel() {
                binding.toolbar.setVisibility(View.VISIBLE);
                // Puts back the opaque black that onPull faded.
                binding.imageActivityLayout.setBackgroundColor(Color.BLACK);
            }

            @Override
            public void onPullComplete() {
                // Closes with the reverse of the shared-element transition instead of a plain
                // finish().
                supportFinishAfterTransition();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One page per image URL, each a fitted image loaded with the user's token.
     */
    private class ImagesPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imagesUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is keyed by its own ImageView, which instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh view is made for every page and destroyItem removes it, so no page view is
            // reused.
            ImageView imageView = new ImageView(ImagesActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The same placeholder is shown while the image loads and when it fails.
            Glide.with(ImagesActivity.this)
                    .load(new GlideUrl(imagesUrls.get(position), headers))
                    .placeholder(MailItemsUtils.getMailPlaceholder(ImagesActivity.this, itemTypeId))
                    .error(MailItemsUtils.getMailPlaceholder(ImagesActivity.this, itemTypeId))
                    .into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
