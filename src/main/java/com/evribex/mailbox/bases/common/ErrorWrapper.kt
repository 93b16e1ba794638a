/*
 * Parses an error reply from the backend into mutable fields that callers read afterwards.
 * handleErrorWithMsg reads status, data.msg and validation from a ResponseBody. handleErrorBody
 * reads an errors list, status and validation from a raw string, and getMessage hands out the
 * pending message once. Parse failures are logged and swallowed, so fields set before the failing
 * key stay set.
 */
package com.evribex.mailbox.bases.common

import android.content.Context
import android.util.Log

import com.evribex.mailbox.model.model.ErrorModel

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ErrorWrapper {
    var status = 0
    var responseCode = 0
    var errors: ArrayList<ErrorModel>? = null
    var validation: JSONObject? = null
    var messageId: Int? = null
    var validationArray: JSONArray? = null
    var message = ""
    var action = ""

    // Returns the pending message (resource id first, then text) and clears it
    fun getMessage(context: Context): String {
        val message: String
        if (messageId != null) {
            message = context.getString(messageId!!)
            messageId = null
        } else {
            message = this.message
            this.message = ""
        }

        return message
    }

    @Throws(IOException::class)
    fun handleErrorWithMsg(_responseCode: Int, msg: ResponseBody?) {

        responseCode = _responseCode

        if (msg == null) {
            return
        }

        try {
            // string() reads the whole body, so it cannot be read again; an I/O failure escapes as
            // IOException, unlike a JSON error, which is caught below.
            val jsonObj = JSONObject(msg.string())

            status = jsonObj.getInt("status")
            if (jsonObj.has("data")) {
                message = jsonObj.getJSONObject("data").getString("msg")
            }
            if (jsonObj.has("validation")) {
                validation = jsonObj.getJSONObject("validation")
            }
        } catch (e: JSONException) {
            if (e.localizedMessage != null) {
                Log.d("ErrorWrapper", e.localizedMessage!!)
            }
        }

    }

    fun handleErrorBody(error: String) {
        try {
            val jsonObj = JSONObject(error)
            val jsonErrors = jsonObj.getJSONArray("errors")
            errors = ArrayList()
            for (i in 0 until jsonErrors.length()) {
                errors!!.add(ErrorModel(jsonErrors.getJSONObject(i).getString("msg"), jsonErrors.getJSONObject(i).getInt("code")))
            }

            status = jsonObj.getInt("status")
            try {
                if (jsonObj.has("validation")) {
                    validation = jsonObj.getJSONObject("validation")
                }
            } catch (e: Exception) {
                // "validation" may come as an array instead of an object
                validationArray = jsonObj.getJSONArray("validation")
            }

        } catch (e: JSONException) {
            if (e.localizedMessage != null) {
                Log.d("ErrorWrapper", e.localizedMessage!!)
            }
        }

    }

    /**
     * message and messageId are kept here; only getMessage clears them.
     */
    fun clearErrors() {
        status = 0
        responseCode = 0
        validation = null
        validationArray = null
        if (errors != null)
            errors!!.clear()
    }
}
