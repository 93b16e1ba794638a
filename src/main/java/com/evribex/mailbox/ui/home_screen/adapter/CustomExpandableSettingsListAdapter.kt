/*
 * Turns a list of parent menu items, each holding child items, into a two-level expandable
 * settings menu built from view bindings, reusing a recycled row when one is passed in. Selection
 * lives in each child's isSelected flag. modifyChildSelection and resetChildrenSelection rewrite
 * that flag across every group, then call notifyDataSetChanged so the rows are rebound with the
 * new colours. updateParentChildrenList replaces one group's children on the model objects from
 * the constructor's list, so that list is shared with the caller and changed in place.
 */
package com.evribex.mailbox.ui.home_screen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.ContextCompat
import com.evribex.mailbox.R
import com.evribex.mailbox.databinding.SettingsMenuChildItemLayoutBinding
import com.evribex.mailbox.databinding.SettingsMenuParentItemLayoutBinding
import com.evribex.mailbox.model.model.ChildSideMenuItem
import com.evribex.mailbox.model.model.ParentSideMenuItem

class CustomExpandableSettingsListAdapter(
    private val context: Context,
    private val parentItemList: List<ParentSideMenuItem>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int {
        return parentItemList.size
    }

    override fun getChildrenCount(position: Int): Int {
        return parentItemList[position].children.size
    }

    override fun getGroup(position: Int): Any {
        return parentItemList[position]
    }

    override fun getChild(position: Int, childPosition: Int): Any {
        return parentItemList[position].children[childPosition]
    }

    override fun getGroupId(position: Int): Long {
        return parentItemList[position].id.toLong()
    }

    override fun getChildId(position: Int, childPosition: Int): Long {
        return parentItemList[position].children[childPosition].id.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        position: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled row is rebound rather than inflated again, which is why every visible
        // property below is set on each call instead of only once at inflation.
        val parentMenuBinding: SettingsMenuParentItemLayoutBinding =
            convertView?.let  { SettingsMenuParentItemLayoutBinding.bind(it) } ?: SettingsMenuParentItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )

        val groupItem = getGroup(position) as ParentSideMenuItem
        parentMenuBinding.run {
            groupTitle.text = context.getString(groupItem.title)
            // Divider is only shown under the first group while it is collapsed
            itemsDivider.visibility = if (position == 0 && !isExpanded) View.VISIBLE else View.GONE
        }

        if (isExpanded)
            parentMenuBinding.groupIcon.setImageResource(R.drawable.icon_upward_arrow)
        else
            parentMenuBinding.groupIcon.setImageResource(R.drawable.icon_downward_arrow)

        return parentMenuBinding.root
    }

    override fun getChildView(
        position: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val childMenuBinding: SettingsMenuChildItemLayoutBinding =
            convertView?.let { SettingsMenuChildItemLayoutBinding.bind(it) } ?: SettingsMenuChildItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )

        val childItem = getChild(position, childPosition) as ChildSideMenuItem
        childMenuBinding.run {
            childTitle.text = context.getString(childItem.title)
            // Together with the group divider, this keeps one line below the first group: under
            // its header when collapsed and under its last child when expanded. Other groups get
            // no divider.
            childItemsDivider.visibility =
                if (isLastChild && position == 0) View.VISIBLE else View.GONE
        }
        // Both branches set text and background colours, so a recycled row that was selected
        // before does not keep the highlight.
        if (childItem.isSelected) {
            childMenuBinding.childTitle.setTextColor(
                ContextCompat.getColor(context, R.color.select_all)
            )
            childMenuBinding.childItemLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.selected_nav_item_bg)
            )
        } else {
            childMenuBinding.childTitle.setTextColor(
                ContextCompat.getColor(context, R.color.black)
            )
            childMenuBinding.childItemLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.white)
            )
        }

        return childMenuBinding.root
    }

    /**
     * Returns a new list holding the same child objects. Adding or removing entries in it does not
     * affect the group until it is passed to updateParentChildrenList, but changing an item's
     * fields does.
     */
    fun getGroupChildren(groupItem: Int): MutableList<ChildSideMenuItem> {
        return parentItemList[groupItem].children.toMutableList()
    }

    fun modifyChildSelection(
        groupPosition: Int,
        childPosition: Int
    ) {
        // Clears the flag on every child of every group first, so only the chosen child stays
        // selected in the whole menu. For example, picking group 1 child 2 unselects whatever was
        // picked in group 0.
        val list = ArrayList<ChildSideMenuItem>()
        parentItemList.forEach {  list.addAll(it.children) }
        list.forEach { it.isSelected = false }

        val selectedItem = parentItemList[groupPosition].children[childPosition]
        selectedItem.isSelected = true
        notifyDataSetChanged()
    }

    fun resetChildrenSelection() {
        val list = ArrayList<ChildSideMenuItem>()
        parentItemList.forEach {  list.addAll(it.children) }
        list.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    fun updateParentChildrenList(
        parentPosition: Int,
        children: List<ChildSideMenuItem>
    ) {
        // Replaces the children on the shared model object, which the caller's list also sees,
        // then redraws every row.
        parentItemList[parentPosition].children = children
        notifyDataSetChanged()
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
