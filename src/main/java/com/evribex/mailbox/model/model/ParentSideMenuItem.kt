/*
 * Top-level side-menu entry whose title, selection flag and child list are mutable.
 */
package com.evribex.mailbox.model.model

data class ParentSideMenuItem(
    var title: Int,
    val id: Int,
    val isExpandable: Boolean,
    var isSelected: Boolean,
    var children: List<ChildSideMenuItem>
)
