/*
 * Callback contract for stepping forward or back between tabs; nextTab's id defaults to 0.
 */
package com.evribex.mailbox.Interfaces

interface OnTabChangedListener {
    fun nextTab(changedStoreId: Int = 0)
    fun prevTab()

}
