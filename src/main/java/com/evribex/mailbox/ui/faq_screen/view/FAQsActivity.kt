/*
 * Shows a fixed FAQ screen. onCreate inflates the layout, sets up the toolbar with a back arrow,
 * fills a list of five question-answer pairs from string resources, and hands that list to
 * FAQsAdapter in a vertical RecyclerView. The list must be filled before initRecyclerView runs,
 * because the adapter keeps this same list and reads its size and items from it. No view model is
 * used.
 */
package com.evribex.mailbox.ui.faq_screen.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseActivity
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.ActivityFaqsBinding
import com.evribex.mailbox.model.model.FAQsModel
import com.evribex.mailbox.ui.faq_screen.adapter.FAQsAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FAQsActivity : Hilt_FAQsActivity() {

    // Variables.
    private lateinit var binding: ActivityFaqsBinding
    private val faQsModels: ArrayList<FAQsModel> = ArrayList()
    private lateinit var faQsAdapter: FAQsAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        initFaqModelsList()
        initRecyclerView()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        // The call to setSupportActionBar just above makes supportActionBar non-null here. The
        // title is hidden and a custom back-arrow drawable is used as the home indicator.
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setDisplayShowTitleEnabled(false)
        getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.back_arrow)
        binding.toolbar.setTitle(R.string.faqs)
    }

    private fun initFaqModelsList() {
        // Adding Questions and Answers to faQsModels List.
        faQsModels.add(
            FAQsModel(
        getString(R.string.first_question),
        getString(R.string.first_answer)
            )
        )
        faQsModels.add(
            FAQsModel(
        getString(R.string.second_question),
        getString(R.string.second_answer)
            )
        )
        faQsModels.add(
            FAQsModel(
        getString(R.string.third_question),
        getString(R.string.third_answer)
            )
        )
        // This is the fourth entry, at index 3, which FAQsAdapter handles specially by re-reading
        // fourth_answer with clickable links. Adding or reordering entries above it shifts that
        // index.
        faQsModels.add(
            FAQsModel(
        getString(R.string.fourth_question),
        getString(R.string.fourth_answer)
            )
        )
        faQsModels.add(
            FAQsModel(
        getString(R.string.fifth_question),
        getString(R.string.fifth_answer)
            )
        )
    }

    private fun initRecyclerView() {
        faQsAdapter = FAQsAdapter(faQsModels)
        binding.faqsRecyclerView.also {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = faQsAdapter
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is reported as android.R.id.home and closes this screen. Every
        // other item goes to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getActivityBinding(): View {
        return binding.root
    }

    /**
     * Returns null because this screen has no view model.
     */
    override fun getBaseViewModel(): BaseViewModel? {
        return null
    }

}
