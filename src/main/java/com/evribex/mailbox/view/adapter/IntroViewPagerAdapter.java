/*
 * Supplies the pages of an intro pager from a list of IntroPage records, inflating one intro_page
 * layout per position and filling in its image, title and description. The pager calls
 * instantiateItem to create and add a page, isViewFromObject to match a page to its key, and
 * destroyItem to remove it. The inflated view is itself the key, so these three methods must stay
 * consistent. The list is held by reference, and getCount reads its current size.
 */
package com.evribex.mailbox.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evribex.mailbox.R;

import java.util.ArrayList;

public class IntroViewPagerAdapter extends PagerAdapter {

    ArrayList<IntroPage> pages;

    public IntroViewPagerAdapter(ArrayList<IntroPage> pages) {
        this.pages = pages;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view =
                LayoutInflater.from(container.getContext())
                        .inflate(R.layout.intro_page, container, false);

        ImageView iView = view.findViewById(R.id.introImage);
        TextView tView = view.findViewById(R.id.introTitle);
        TextView dView = view.findViewById(R.id.introDescription);

        // The position must be below getCount(), because the list is indexed directly and an
        // out-of-range position throws.
        IntroPage page = pages.get(position);

        iView.setImageDrawable(container.getContext().getResources().getDrawable(page.drawable));
        tView.setText(page.title);
        dView.setText(page.description);

        // The layout is inflated without attaching, and the view is added here instead, because
        // the pager expects instantiateItem to add the page to the container itself.
        container.addView(view);

        return view;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * drawable holds a resource id that is resolved through the container's resources only when
     * the page is built.
     */
    public static class IntroPage {
        int drawable;
        String title;
        String description;

        public IntroPage(int drawable, String title, String description) {
            this.drawable = drawable;
            this.title = title;
            this.description = description;
        }
    }
}
