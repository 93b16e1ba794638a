/*
 * Splits decimal pounds into whole pounds and ounces rounded to two places; for example, 2.3 gives
 * (2, 4.8).
 */
package com.evribex.mailbox.utils

import java.util.Locale

object WeightUtils {
    fun lbsToLbsAndOz(lbs: Double): Pair<Int, Double> {
        val pounds = lbs.toInt()
        val ounces = "%.2f".format(Locale.US, (lbs - pounds) * 16).toDouble()
        return Pair(pounds, ounces)
    }
}
