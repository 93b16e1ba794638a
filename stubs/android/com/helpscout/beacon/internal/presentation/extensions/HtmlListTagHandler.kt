// Stand-in for the Help Scout Beacon SDK (com.helpscout:beacon, not served here), written from the
// app's calls (app/ui/text): renders HTML lists in a TextView. From API 24 Html.fromHtml handles
// <ul>/<ol>/<li> itself (ordered lists lose their numbers), so the caller first renames the list
// tags with replaceHtmlListTagsWithCustomListTags and this handler draws them: bullets for <ul>,
// "1." ... for <ol>, each item indented by its nesting depth.
package com.helpscout.beacon.internal.presentation.extensions

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import org.xml.sax.XMLReader

class HtmlListTagHandler : Html.TagHandler {

    /** Open lists, innermost last: null for <ul>, the next item number for <ol>. */
    private val lists = ArrayDeque<IntArray?>()

    /** Start offset and list of each open <li>. */
    private val items = ArrayDeque<Pair<Int, IntArray?>>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when (tag.lowercase()) {
            UL -> if (opening) lists.addLast(null) else { lists.removeLastOrNull(); newLine(output) }
            OL -> if (opening) lists.addLast(intArrayOf(1)) else { lists.removeLastOrNull(); newLine(output) }
            LI -> if (opening) openItem(output) else closeItem(output)
        }
    }

    private fun openItem(output: Editable) {
        newLine(output)
        val list = lists.lastOrNull()
        val start = output.length
        if (list != null) output.append("${list[0]++}. ")
        items.addLast(start to list)
    }

    private fun closeItem(output: Editable) {
        val (start, list) = items.removeLastOrNull() ?: return
        newLine(output)
        val depth = lists.size.coerceAtLeast(1)
        val end = output.length
        if (start >= end) return
        val indent = INDENT * depth
        if (list == null) {
            output.setSpan(LeadingMarginSpan.Standard(indent - BULLET_GAP), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            output.setSpan(BulletSpan(BULLET_GAP), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            output.setSpan(LeadingMarginSpan.Standard(indent - INDENT / 2), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun newLine(output: Editable) {
        if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
    }

    companion object {
        private const val UL = "hs_ul"
        private const val OL = "hs_ol"
        private const val LI = "hs_li"
        private const val INDENT = 40
        private const val BULLET_GAP = 15

        private val LIST_TAG = Regex("<(/?)(ul|ol|li)(\\s[^>]*)?>", RegexOption.IGNORE_CASE)

        /** Renames <ul>, <ol> and <li> (opening and closing) to the tags this handler draws. */
        @JvmStatic
        fun replaceHtmlListTagsWithCustomListTags(html: String): String =
            LIST_TAG.replace(html) { m -> "<${m.groupValues[1]}hs_${m.groupValues[2].lowercase()}${m.groupValues[3]}>" }
    }
}
