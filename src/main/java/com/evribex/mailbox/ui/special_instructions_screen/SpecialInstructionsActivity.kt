/*
 * Shows an editable special-instructions text, prefilled from the launching intent's
 * "SPECIAL_INSTRUCTIONS_KEY" extra, and returns the edited text under the same key when the user
 * leaves. onCreate inflates the binding, sets up the toolbar, fills the field and then registers a
 * back callback. The system back action and the toolbar up arrow both reach that callback, which
 * sets the result and finishes.
 */
package com.evribex.mailbox.ui.special_instructions_screen

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseActivity
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.ActivitySpecialInstructionsBinding

class SpecialInstructionsActivity : BaseActivity() {

    private lateinit var binding: ActivitySpecialInstructionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpecialInstructionsBinding.inflate(layoutInflater)
        // The binding must be assigned here, before initToolbar and getActivityBinding read the
        // lateinit field, or they would throw.
        setContentView(binding.root)

        initToolbar()

        // This is null when the caller passed no extra; the field then keeps its layout default.
        val specialInstructionsResult = intent.getStringExtra("SPECIAL_INSTRUCTIONS_KEY")

        specialInstructionsResult?.let {
            binding.specialInstructions.setText(it)
        }
        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        handleBackPressed()
    }

    override fun getActivityBinding(): View = binding.root

    override fun getBaseViewModel(): BaseViewModel? = null

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar having run on the line above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.back_arrow)
        binding.toolbar.setTitle(R.string.special_instructions)
    }

    private fun handleBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent()
                intent.putExtra("SPECIAL_INSTRUCTIONS_KEY", binding.specialInstructions.text.toString())
                // The result code is 1, not RESULT_OK (-1), so the caller must test for 1 to read
                // the text.
                setResult(1, intent)
                finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Going through the dispatcher lets the registered callback return the text,
                // rather than closing without a result.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
