/*
 * Builds the intro carousel pages. instantiateItem inflates one view per position from the
 * matching IntroPage's drawable resource, title and description, adds it to the container and
 * returns that view as the page key. destroyItem removes the view, and isViewFromObject compares
 * by identity, which relies on the key being the view itself.
 */
package com.evribex.mailbox.ui.intro_screen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewpager.widget.PagerAdapter
import com.evribex.mailbox.databinding.IntroPageBinding

class IntroViewPagerAdapter(var pages: ArrayList<IntroPage>) : PagerAdapter() {
    /**
     * Holds only the most recently inflated page, so earlier pages cannot be reached through it.
     */
    private lateinit var binding: IntroPageBinding

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        binding = IntroPageBinding.inflate(LayoutInflater.from(container.context),container,false)

        pages[position].apply {
            binding.introImage.setImageDrawable(AppCompatResources.getDrawable(container.context,drawable))
            binding.introTitle.text = title
            binding.introDescription.text = description
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    class IntroPage(
        var drawable: Int,
        var title: String,
        var description: String
    )
}
