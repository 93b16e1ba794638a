// Stand-in for the Help Scout Beacon SDK (com.helpscout:beacon, not served here), written from the
// app's calls: BeaconActivity.open(context) shows the Beacon's contact form (name, e-mail, subject,
// message), filled from the pre-filled form; Send hands the message to Beacon and closes.
package com.helpscout.beacon.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.helpscout.beacon.Beacon

/**
 * Unlike the SDK's BeaconActivity, which opens the full Beacon interface, this shows just a
 * contact form, and Send keeps the message in memory (Beacon.send) instead of sending it.
 */
class BeaconActivity : AppCompatActivity() {

    private lateinit var name: EditText
    private lateinit var email: EditText
    private lateinit var subject: EditText
    private lateinit var message: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!Beacon.isEnabled()) {
            // As the SDK: no Beacon id, nothing to show.
            finish()
            return
        }
        val pad = (16 * resources.displayMetrics.density).toInt()
        // The pre-filled form's custom field values and attachments go unused here, unlike in the
        // SDK's form.
        val form = Beacon.preFilledForm()
        name = field("Name", InputType.TYPE_TEXT_VARIATION_PERSON_NAME, form?.name)
        email = field("Email address", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, form?.email)
        subject = field("Subject", 0, form?.subject)
        message = field("How can we help?", InputType.TYPE_TEXT_FLAG_MULTI_LINE, form?.message)
        val send = Button(this).apply {
            text = "Send a message"
            setOnClickListener { sendMessage() }
        }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(this@BeaconActivity).apply {
                text = "Contact us"
                textSize = 20f
            })
            listOf(name, email, subject, message, send).forEach { addView(it) }
        }
        setContentView(root)
    }

    private fun field(hint: String, variation: Int, value: String?) = EditText(this).apply {
        this.hint = hint
        inputType = InputType.TYPE_CLASS_TEXT or variation
        setText(value.orEmpty())
    }

    private fun sendMessage() {
        val emailText = email.text.toString().trim()
        val messageText = message.text.toString().trim()
        var valid = true
        if (!Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
            email.error = "Please enter a valid email address"
            valid = false
        }
        if (messageText.isEmpty()) {
            message.error = "Please enter a message"
            valid = false
        }
        if (!valid) return
        Beacon.send(
            Beacon.SentMessage(name.text.toString().trim(), emailText, subject.text.toString().trim(), messageText)
        )
        finish()
    }

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, BeaconActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
