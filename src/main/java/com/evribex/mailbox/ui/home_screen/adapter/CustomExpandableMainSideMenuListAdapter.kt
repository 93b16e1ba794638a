/*
 * Adapts a fixed list of parent and child side-menu items to a `BaseExpandableListAdapter`. Badge
 * counts are kept in private fields. Each setter stores a count and calls `notifyDataSetChanged`,
 * and the group and child views read the fields when they are next drawn. Selection state lives on
 * the item objects themselves. The modify and reset methods change it and then redraw. The check
 * methods find a group by the `position` of a `MainMenuEnum` entry, so that order must match
 * `parentItemList`.
 */
package com.evribex.mailbox.ui.home_screen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.evribex.mailbox.R
import com.evribex.mailbox.databinding.SettingsMenuChildItemLayoutBinding
import com.evribex.mailbox.databinding.SettingsMenuParentItemLayoutBinding
import com.evribex.mailbox.model.model.ChildSideMenuItem
import com.evribex.mailbox.model.model.MainMenuEnum
import com.evribex.mailbox.model.model.ParentSideMenuItem

class CustomExpandableMainSideMenuListAdapter(
    private val context: Context,
    private val parentItemList: List<ParentSideMenuItem>
) : BaseExpandableListAdapter() {

    /**
     * Every count starts at 0 and stays 0 until its setter is called, so the badges show 0 or stay
     * hidden until data arrives.
     */
    private var consolidationCount = 0
    private var pendingRecycleCount = 0
    private var deletedScansCount = 0
    private var pendingConsolidationsCount = 0
    private var pendingShipmentsCount = 0
    private var pastShipmentsCount = 0
    private var pickedUpCount = 0
    private var unseenNotificationsCount = 0


    override fun getGroupCount(): Int {
        return parentItemList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return parentItemList[groupPosition].children.size
    }

    override fun getGroup(groupPosition: Int): ParentSideMenuItem {
        return parentItemList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): ChildSideMenuItem {
        return parentItemList[groupPosition].children[childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Item ids are compared with string resource ids in the view methods, so an id here is
        // expected to be such a resource id.
        return parentItemList[groupPosition].id.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return parentItemList[groupPosition].children[childPosition].id.toLong()
    }

    override fun hasStableIds(): Boolean {
        // Ids are not declared stable, so the list view cannot use them to keep rows matched
        // across `notifyDataSetChanged` calls.
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled `convertView` is bound again instead of inflated. Each field set below must
        // therefore be reset on every call, or a row would keep the state of whatever row used the
        // view before.
        val menuParentItemLayoutBinding = if (convertView == null)
            SettingsMenuParentItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        else
            SettingsMenuParentItemLayoutBinding.bind(convertView)

        menuParentItemLayoutBinding.apply {
            val parentItem = getGroup(groupPosition)
            groupTitle.text = context.getString(parentItem.title)

            // The divider and the badge start hidden on every bind, and only the shipment-cart and
            // notifications branches below show the badge again.
            itemsDivider.isGone = true
            itemCount.isGone = true

            // By default the arrow shows only for expandable groups, and it points up or down with
            // the expanded state.
            groupIcon.isGone = !getGroup(groupPosition).isExpandable
            groupTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
            groupIcon.setImageResource(
                if (isExpanded) R.drawable.icon_upward_arrow
                else R.drawable.icon_downward_arrow
            )

            // Settings, support and folders always show a right arrow, even if they are not
            // expandable, which overrides the default arrow set above.
            if (parentItem.title == R.string.nav_settings || parentItem.title == R.string.nav_support
                || parentItem.title == R.string.nav_folders
            ) {
                groupIcon.setImageResource(R.drawable.icon_right_arrow)
                groupIcon.isVisible = true
                itemCount.isGone = true
            }

            // A selected parent gets highlight colours. The else branch restores black on white,
            // which a recycled view needs.
            if (parentItem.isSelected) {
                groupTitle.setTextColor(ContextCompat.getColor(context, R.color.select_all))
                parentItemLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.selected_nav_item_bg
                    )
                )
            } else {
                groupTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                parentItemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }

            // For example, a `consolidationCount` of 3 shows a visible badge reading 3 with a
            // black title.
            if (parentItem.id == R.string.nav_shipment_cart) {
                // At zero the title turns grey and the text is cleared, and the badge stays
                // hidden.
                if (consolidationCount > 0) {
                    itemCount.apply {
                        isVisible = true
                        text = consolidationCount.toString()
                    }
                    // This title colour overrides the highlight colour set above, so a selected
                    // shipment-cart row with items still shows a black title.
                    groupTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                } else {
                    itemCount.text = ""
                    groupTitle.setTextColor(ContextCompat.getColor(context, R.color.darkGrey))
                }
            }

            // Unlike the shipment cart, the notifications badge is shown even at zero, where it
            // reads 0.
            if (parentItem.id == R.string.nav_notifications) {
                itemCount.apply {
                    isVisible = true
                    text = unseenNotificationsCount.toString()

                }

            }

        }

        return menuParentItemLayoutBinding.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The child rows reuse recycled views in the same way as `getGroupView`.
        val menuChildItemLayoutBinding = if (convertView == null)
            SettingsMenuChildItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        else
            SettingsMenuChildItemLayoutBinding.bind(convertView)

        menuChildItemLayoutBinding.apply {
            val childItem = getChild(groupPosition, childPosition)

            childTitle.text = context.getString(childItem.title)
            childItemsDivider.isGone = true
            if (childItem.isSelected) {
                childTitle.setTextColor(ContextCompat.getColor(context, R.color.select_all))
                itemCount.setTextColor(ContextCompat.getColor(context, R.color.select_all))
                childItemLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.selected_nav_item_bg
                    )
                )
            } else {
                childTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                itemCount.setTextColor(ContextCompat.getColor(context, R.color.black))
                childItemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }

            // Every child row shows its badge. The child's id is converted to an `Int` and matched
            // against the menu string resource ids. For example, the pending-shipment child shows
            // `pendingShipmentsCount`. Children not listed get empty text, so their badge is
            // visible but blank.
            itemCount.apply {
                isVisible = true
                text = when (childItem.id.toInt()) {
                    R.string.nav_picker_up -> pickedUpCount.toString()
                    R.string.nav_completed_shipment -> pastShipmentsCount.toString()
                    R.string.nav_pending_shipment -> pendingShipmentsCount.toString()
                    R.string.pending_consolidation -> pendingConsolidationsCount.toString()
                    R.string.nav_pending_recycle -> pendingRecycleCount.toString()
                    R.string.nav_deleted_scans -> deletedScansCount.toString()
                    else -> ""
                }
            }
        }

        return menuChildItemLayoutBinding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Each setter redraws the whole list, even if only one count changed.
     */
    fun setConsolidationCount(count: Int) {
        consolidationCount = count
        notifyDataSetChanged()
    }

    fun setPendingRecycleCount(count: Int) {
        pendingRecycleCount = count
        notifyDataSetChanged()
    }

    fun setDeletedScansCount(count: Int) {
        deletedScansCount = count
        notifyDataSetChanged()
    }

    fun getConsolidationCount() = consolidationCount

    /**
     * Reads the list by position. The first element is the pending consolidations count, the last
     * is the picked-up count, and the two middle values use the `MainMenuEnum` positions. An empty
     * list makes `first()` throw, and a list shorter than those positions throws an index error.
     */
    fun setOutgoingMailsCount(itemsCount: List<Int>) {

        pendingConsolidationsCount = itemsCount.first()
        pendingShipmentsCount = itemsCount[MainMenuEnum.PendingShipments.position]
        pastShipmentsCount = itemsCount[MainMenuEnum.PastShipments.position]
        pickedUpCount = itemsCount.last()
        notifyDataSetChanged()
    }

    fun setUnseenNotificationsCount(count: Int) {
        unseenNotificationsCount = count
        notifyDataSetChanged()
    }

    /**
     * Parent selection is single-choice. Every parent is cleared before one is set, and all child
     * selections are cleared too. An out-of-range `groupPosition` throws after the clearing has
     * already happened.
     */
    fun modifyParentSelection(groupPosition: Int) {
        parentItemList.forEach {
            it.isSelected = false
        }
        parentItemList[groupPosition].isSelected = true
        resetChildrenSelection()
        notifyDataSetChanged()
    }

    /**
     * Clears child selection in every group, so only one child is selected across the menu. Parent
     * selection is left unchanged.
     */
    fun modifyChildSelection(groupPosition: Int, childPosition: Int) {
        parentItemList.flatMap { it.children }.forEach {
            it.isSelected = false
        }
        parentItemList[groupPosition].children[childPosition].isSelected = true
        notifyDataSetChanged()
    }

    /**
     * Clears every parent and child selection, so no row is highlighted after the redraw.
     */
    fun resetParentsSelection() {
        parentItemList.forEach {
            it.isSelected = false
        }
        resetChildrenSelection()
        notifyDataSetChanged()
    }

    private fun resetChildrenSelection() {
        parentItemList.flatMap { it.children }.forEach {
            it.isSelected = false
        }
    }

    /**
     * Returns true if any child of the group at `OutgoingMail`'s position is selected, and false
     * when that group has no children.
     */
    fun checkIfOutGoingMailIsSelected(): Boolean {
        val children = getGroup(MainMenuEnum.OutgoingMail.position).children
        for (child in children)
            if (child.isSelected)
                return true
        return false
    }

    /**
     * Works the same way for the group at `Trash`'s position.
     */
    fun checkIfTrashIsSelected(): Boolean {
        val children = getGroup(MainMenuEnum.Trash.position).children
        for (child in children)
            if (child.isSelected)
                return true
        return false
    }
}
