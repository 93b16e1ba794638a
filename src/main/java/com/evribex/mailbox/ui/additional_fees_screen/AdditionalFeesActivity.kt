/*
 * Shows a screen of extra-fee descriptions built from a list of fee models passed in the launching
 * intent's extras. onCreate inflates the binding and sets up the toolbar. It then reads the list
 * and walks it once, matching each model's operationId to one text view and formatting that view's
 * string resource with the model's price, limit or quantity fields. Two ids feed a shared pickup
 * line that is written only after the loop, because its two halves come from separate models. Both
 * the toolbar arrow and the back button close the activity.
 */
package com.evribex.mailbox.ui.additional_fees_screen

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseActivity
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.ActivityAdditionalFeesBinding
import com.evribex.mailbox.model.model.AdditionalFeesModel

class AdditionalFeesActivity : BaseActivity() {

    private lateinit var binding: ActivityAdditionalFeesBinding
    /**
     * Starts as an empty list, so the loop below runs over nothing when the intent has no extras;
     * otherwise the whole list is replaced by the serialized list stored under the
     * "ADDITIONAL_FEES" key.
     */
    var additionalFeesModels: ArrayList<AdditionalFeesModel>? = ArrayList()
    /**
     * Halves of the pickup text; each stays empty if its model is absent, so the joined text can
     * carry a leading or trailing space.
     */
    var localPickupFirstPart = ""
    var localPickupSecondPart = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdditionalFeesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        intent.extras?.let {
            additionalFeesModels = it.getSerializable("ADDITIONAL_FEES") as ArrayList<AdditionalFeesModel>
        }
        additionalFeesModels?.let {
            for (item in it){
                if (item.operationId == 14){
                    // A zero limit hides the row, its title and the divider rather than showing a
                    // price; models whose id matches none of the branches below are skipped.
                    if (item.limit == 0) {
                        binding.AdditionalReceived.visibility = View.GONE
                        binding.AdditionalReceivedTitle.visibility = View.GONE
                        binding.divider.visibility = View.GONE
                    }else {
                        binding.AdditionalReceived.text = getString(
                            R.string.Additional_Received_text,
                            item.price_after_limit
                        )
                    }
                }else if (item.operationId == 17){
                    binding.mailForwarding.text = getString(R.string.Additional_Forwarding_text,item.price_after_limit)
                }else if(item.operationId == 23){
                    binding.PackageForwarding.text = getString(R.string.Additional_Forwarding_text,item.price_after_limit)
                }else if (item.operationId == 8){
                    binding.openAndScan.text = getString(R.string.Additional_Open_and_Scan_text,item.price_after_limit,item.maxValue,item.extraQuantityPrice)
                }else if (item.operationId == 15){
                    binding.mailStorage.text = getString(R.string.Mail_Storage_text,item.limit,item.extraQuantityPrice)
                }else if (item.operationId == 16){
                    binding.PackageStorage.text = getString(R.string.Package_Storage_text,item.limit,item.extraQuantityPrice)
                }else if (item.operationId == 29){
                    binding.AdditionalRecipients.text = getString(R.string.Additional_Recipients_text,item.price_after_limit)
                }else if (item.operationId == 26){
                    binding.AdditionalUsers.text = getString(R.string.Additional_Users_text,item.price_after_limit)
                }else if (item.operationId == 9){
                    binding.MailShredding.text = getString(R.string.Mail_Shredding_text,item.price_after_limit)
                }else if (item.operationId == 25){
                    localPickupFirstPart = getString(R.string.Local_Pickup_Item_text,item.extraQuantityPrice)
                }else if (item.operationId == 30){
                    // Sums the extra quantity price and the price after limit as doubles, e.g.
                    // "2.5" and "1.5" give 4.0; if either fails to parse, the sum falls back to
                    // 0.0 and the package text is still shown.
                    var price: Double = 0.0
                    try {
                        price = (item.extraQuantityPrice.toDouble()+item.price_after_limit.toDouble())
                    } catch (e:NumberFormatException) {
                        price = 0.0
                    }
                    localPickupSecondPart = getString(R.string.Local_Pickup_Package_text,item.price_after_limit,price)
                }
            }
        }
        // Written after the loop so that both halves are filled whatever order their models have
        // in the list.
        val localPickUp = findViewById<TextView>(R.id.Local_Pickup)!!
        localPickUp.text = "$localPickupFirstPart $localPickupSecondPart"
    }

    /**
     * Must run after setContentView because it uses the inflated toolbar; it hides the default
     * title and uses a custom back arrow.
     */
    private fun initToolbar() {
        binding.toolbar.let { setSupportActionBar(it) }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.back_arrow)
        binding.toolbar.setTitle(R.string.Additional_Fees)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the toolbar's up arrow, which closes the screen; every other item is left
        // to the base class.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.finish()
    }

    /**
     * No view model backs this screen, so the base activity receives null.
     */
    override fun getBaseViewModel(): BaseViewModel? {
        return null
    }

    override fun getActivityBinding(): View {
       return binding.root
    }
}
