// Stand-in for the Help Scout Beacon SDK (com.helpscout:beacon, not served here), written from the
// app's calls: the null-or-empty check the app borrows from the SDK's presentation layer.
package com.helpscout.beacon.internal.presentation.extensions

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
