// Stand-in for the Help Scout Beacon SDK (com.helpscout:beacon, not served here), written from the
// app's calls: the null-or-empty checks the app borrows from the SDK's common module.
package com.helpscout.common.extensions

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
