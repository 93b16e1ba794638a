/*
 * Holds constants for social login and remember-me flags, and builds an authorization URL that
 * asks for the response in the URL fragment. getUrlValues then reads the key/value pairs back out
 * of such a fragment.
 */
package com.evribex.mailbox.utils

import java.net.URLDecoder

object SocialAuthUtils            {
    const val FACEBOOK_LOGIN = 1
    const val GOOGLE_LOGIN = 2
    const val APPLE_LOGIN = 3
    const val REMEMBER_ME = 1
    const val NOT_REMEMBER_ME = 0

    private const val CLIENT_ID = "YOUR_APPLE_CLIENT_ID"
    private const val REDIRECT_URI = "https://app.service.example/login"
    const val SCOPE = "name%20email"
    private const val AUTHURL = "https://appleid.apple.com/auth/authorize"
    const val TOKENURL = "https://appleid.apple.com/auth/token"

    var appleAuthURLFull = "$AUTHURL?client_id=$CLIENT_ID&redirect_uri=$REDIRECT_URI&response_type=code id_token&response_mode=fragment"



    /**
     * Takes the text after the first '#', splits it on '&' and then '=', and URL-decodes each
     * value as UTF-8. For "x#code=a%20b&id_token=t" it returns code="a b" and id_token="t". A
     * later duplicate key overwrites an earlier one, and a URL without '#' gives an empty map.
     */
    fun getUrlValues(url: String): Map<String, String> {
        val values = mutableMapOf<String, String>()
        if (url.indexOf("#") > -1) {
            val strQuery = url.substring(url.indexOf("#") + 1)
            val valuesArr = strQuery.split("&")
            for (pair in valuesArr) {
                val entry = pair.split("=")
                values[entry[0]] = URLDecoder.decode(entry[1], "UTF-8")
            }
        }
        return values
    }

}
