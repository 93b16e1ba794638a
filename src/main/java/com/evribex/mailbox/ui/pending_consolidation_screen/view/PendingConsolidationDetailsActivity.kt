/*
 * Shows the mail items of one consolidation in a list and keeps that list in step with the mail
 * details screen. onCreate flattens the serialized consolidation into mailItems, which the
 * adapter, the details launcher and the back result all share. Tapping a row opens the details
 * screen with the whole list. The list it returns replaces mailItems and refills the adapter.
 * Leaving through back or the toolbar arrow hands mailItems back to the caller with RESULT_OK.
 */
package com.evribex.mailbox.ui.pending_consolidation_screen.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.helpscout.common.extensions.isNotNullOrEmpty
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseActivity
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.ActivityPendingConsolidationDetailsBinding
import com.evribex.mailbox.model.model.MailItemModel
import com.evribex.mailbox.model.response.ConsolidationMailOperation
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsActivity
import com.evribex.mailbox.ui.pending_consolidation_screen.adapter.ConsolidationsItemsAdapter

class PendingConsolidationDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityPendingConsolidationDetailsBinding
    private lateinit var consolidationDetailsAdapter: ConsolidationsItemsAdapter

    /**
     * Flat list of items taken from the consolidation's dataList. The same list is sent to the
     * details screen, rewritten by its result and returned on back.
     */
    private lateinit var mailItems: ArrayList<MailItemModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPendingConsolidationDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        // initAdapter must run before initRecyclerView, which reads the lateinit adapter and would
        // throw if it were not yet set.
        initAdapter()
        initRecyclerView()

        val consolidationDetails = intent?.getSerializableExtra("CONSOLIDATION_DETAILS") as ConsolidationMailOperation
        mailItems =  arrayListOf()
        // Each entry contributes its mailOperation.item in dataList order, so row positions match
        // indexes in mailItems.
        consolidationDetails.dataList!!.forEach {
            mailItems.add(it.mailOperation.item)
        }

        consolidationDetailsAdapter.addToList(mailItems)
    }

    private fun initRecyclerView() {
        binding.mailItemsRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@PendingConsolidationDetailsActivity)
            setHasFixedSize(true)
            adapter = consolidationDetailsAdapter
        }
    }

    private fun initAdapter() {
        // Keeps an existing adapter and its click handler if this is called again.
        if (::consolidationDetailsAdapter.isInitialized) {
            return
        }

        // The lambda reads mailItems at click time, so it sees the list filled later in onCreate
        // or replaced by a result.
        consolidationDetailsAdapter = ConsolidationsItemsAdapter { pos ->
            val intent = Intent(this, MailDetailsActivity::class.java)
            intent.putExtra("MAIL_ITEMS", mailItems)
            intent.putExtra("SELECTED_POSITION", pos)
            intent.putExtra("SHIPMENT_MAIL_DETAILS", true)
            resultIntent.launch(intent)
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(
                false
            )
            setHomeAsUpIndicator(R.drawable.back_arrow)
        }
        // The extra's text is never displayed. A non-empty value only switches the title from
        // pending consolidation to details.
        if (intent.getStringExtra("title").isNotNullOrEmpty()) {
            binding.toolbar.setTitle(R.string.details)
        } else {
            binding.toolbar.setTitle(R.string.pending_consolidation)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                handleBackPress()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getBaseViewModel(): BaseViewModel? = null
    override fun getActivityBinding(): View? = binding.root

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val resultIntent: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val intent = result.data
        // A cancelled return, or one without data, leaves the current list as it is.
        if (intent != null && result.resultCode == RESULT_OK) {
            val mailItemsFromIntent = intent.getSerializableExtra("MAIL_ITEMS") as ArrayList<MailItemModel>
            mailItems.clear()
            mailItems.addAll(mailItemsFromIntent)

            // The adapter is emptied and refilled from mailItems, so the rows show exactly the
            // returned list.
            consolidationDetailsAdapter.clear()
            consolidationDetailsAdapter.addToList(mailItems)
        }
    }

    /**
     * Both the toolbar arrow and the system back button end here, so the caller gets the current
     * list with RESULT_OK.
     */
    private fun handleBackPress() {
        val intent = Intent()
        intent.putExtra("MAIL_ITEMS", mailItems)
        setResult(RESULT_OK, intent)

        finish()
    }

    override fun onBackPressed() {
        handleBackPress()
    }
}
