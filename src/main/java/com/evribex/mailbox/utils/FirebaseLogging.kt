package com.evribex.mailbox.utils

import com.google.firebase.firestore.FirebaseFirestore
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.model.model.UserModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

/**
 * Class to record log outputs into firestore
 */
object FirebaseLogging {
    /**
     * Log user specific logs
     * @param requestURL Relative endpoint
     * @param responseCode Success call returns 200, 201, 202 etc
     * @param errorMessage Output message returned
     * @param errorCode Http code for failure
     */
    fun logToFirebase(requestURL: String, responseCode: String, errorMessage: String, errorCode: String) {
        val sharedPreferencesManager =
            SharedPreferencesManager.instance
        val userName =
            sharedPreferencesManager.getPreferenceString("LAST_USER_NAME", "")
        val userModel =
            sharedPreferencesManager.getPreferenceObject("USER_OBJECT", UserModel::class.java) as UserModel
        val userUid =
            sharedPreferencesManager.getPreferenceString("AUTHOR_ID", "")
        val simpleDateFormat = SimpleDateFormat("dd:MM:yyyy HH:mm:ss")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")

        writeToFireStore(userName, userModel, userUid, requestURL, responseCode, errorMessage, errorCode, "4.2.3")
    }

    /**
     * When user logs in for the 1st time using apple id, user model is not available, so after login it is executed.
     * @param requestURL Base url is given
     * @param responseCode Http code returned
     * @param errorMessage Message string
     * @param errorCode error code returned
     */
    fun logAppleLoginToFirebase(
        requestURL: String,
        responseCode: String,
        errorMessage: String,
        errorCode: String
    ) {
        val simpleDateFormat = SimpleDateFormat("dd:MM:yyyy HH:mm:ss")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        writeToFireStore("Apple Login", null, "2020", requestURL, responseCode, errorMessage, errorCode, "4.2.3")
    }

    /**
     * Write the contents to firebase log
     * @param username User name is passed
     * @param userModel User identification model
     * @param uid Author id
     * @param requestURL URL is returned
     * @param responseCode Code is returned
     * @param errorMessage  Message is returned
     * @param errorCode Error code is returned
     * @param versionName Application version
     */
    private fun writeToFireStore(
        username: String,
        userModel: UserModel?,
        uid: String,
        requestURL: String,
        responseCode: String,
        errorMessage: String,
        errorCode: String,
        versionName: String
    ) {
        val db = FirebaseFirestore.getInstance()

        // Build the log entry
        val logObject: MutableMap<String, Any> = HashMap()
        logObject["user_code_num"] = userModel?.userCodeNum ?: ""
        logObject["user_name"] = username
        logObject["request_url"] = requestURL
        logObject["response_http_code"] = responseCode
        logObject["error_code"] = errorCode
        logObject["error_message"] = errorMessage
        logObject["log_time"] = Date()
        logObject["log_time_stamp"] = Date().time
        logObject["author_uid"] = uid
        logObject["version_name"] = versionName

        // Add a new document with a generated ID
        db.collection("logs")
            .add(logObject)
    }
}
