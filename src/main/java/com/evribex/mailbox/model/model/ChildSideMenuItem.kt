/*
 * Child side-menu entry with an Int title and id; isSelected is mutable and starts false.
 */
package com.evribex.mailbox.model.model

data class ChildSideMenuItem(
    val title: Int,
    val id: Int,
    var isSelected: Boolean = false
)
