/*
 * Turns numeric mail item type and status codes into user-facing status strings, icons,
 * placeholders, type names, history labels and the action labels the UI may offer, and builds
 * image URLs for scanned pages. The scan helpers walk item_mail_contents from index 1 onward;
 * index 0 supplies only the cover and back image aliases. Each URL is APIUrls.getBaseUrl()
 * followed by "items/<id>/images/<alias>". The object holds no state, so calls can come in any
 * order. The same status sets recur across getMailStatus, getMailIcon, getPossibleActions and the
 * is-predicates, so changing what a code means requires updating each list that contains it.
 */
package com.evribex.mailbox.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.evribex.mailbox.R
import com.evribex.mailbox.data.api.APIUrls
import com.evribex.mailbox.model.model.HistoryModel
import com.evribex.mailbox.model.model.MailItemModel
import com.evribex.mailbox.model.model.ScanUrlModel

object MailItemsUtils {

    /**
     * Checks run top to bottom and the first match wins, so order decides the label: e.g. type 3
     * with status 1 skips the type 1/2 block, matches nothing else and reaches the fallback, which
     * yields null unless isConsolidated is 1 (then ready-for-shipment). Type 1 with status 1
     * returns open-requested at once. A null result means no status label for this item.
     */
    @JvmStatic
    fun getMailStatus(context: Context, type: Int, status: Int, mMailItemModel: MailItemModel): String? {
        // Open requests (1, 3, 5, 7) are labelled only for envelopes and packages; other types let
        // these codes fall through to the final fallback.
        if (type == 1 || type == 2) {
            if (status == 1 || status == 3 || status == 5 || status == 7) {
                return context.getString(R.string.status_open_requested)
            }
            if (status == 60 || status == 70 || status == 4 || status == 8) {
                // user_item is null-checked before reading isMarkedForConsolidation; a value of 1
                // is the consolidation marker that every added-to-shipment branch tests.
                if (mMailItemModel.user_item != null && mMailItemModel.user_item.isMarkedForConsolidation == 1) {
                    return context.getString(R.string.status_added_to_shipment)
                }
            }
        }
        if (status == 9 || status == 11) {
            return context.getString(R.string.status_recycle_requested)
        }
        if (status == 13 || status == 15) {
            return context.getString(R.string.status_shred_requested)
        }
        if (status == 17 || status == 19 || status == 43 || status == 45) {
            return context.getString(R.string.status_ship_requested)
        }
        if (status == 67) {
            return context.getString(R.string.status_rescan_requested)
        }
        if (status == 69) {
            return context.getString(R.string.status_rescan_in_progress)
        }
        // With the marker set, status 70 reads added-to-shipment for every type; without it, it
        // reads rescan-completed (e.g. type 3, unmarked, status 70 gives status_rescan_completed).
        if (status == 70) {
            return if (mMailItemModel.user_item != null && mMailItemModel.user_item.isMarkedForConsolidation == 1) {
                context.getString(R.string.status_added_to_shipment)
            } else {
                context.getString(R.string.status_rescan_completed)
            }
        }
        if (status == 22 || status == 73) {
            return context.getString(R.string.status_pickup_requested)
        }
        if (status == 24 || status == 75) {
            return context.getString(R.string.status_pickup_in_progress)
        }
        // Codes 25, 76 and 36 share the pickup-completed label unless the item is marked for
        // consolidation.
        if (status == 25 || status == 76 || status == 36) {
            return if (mMailItemModel.user_item != null && mMailItemModel.user_item.isMarkedForConsolidation == 1) {
                context.getString(R.string.status_added_to_shipment)
            } else {
                context.getString(R.string.status_pickup_completed)
            }
        }
        // For any type, 60, 4 and 8 give added-to-shipment only when marked; unmarked, they drop
        // to the fallback below.
        if (status == 60 && (mMailItemModel.user_item != null && mMailItemModel.user_item.isMarkedForConsolidation == 1)) {
            return context.getString(R.string.status_added_to_shipment)
        }
        if (status == 4 && (mMailItemModel.user_item != null && mMailItemModel.user_item.isMarkedForConsolidation == 1)) {
            return context.getString(R.string.status_added_to_shipment)
        }
        if (status == 8 && (mMailItemModel.user_item != null && mMailItemModel.user_item.isMarkedForConsolidation == 1)) {
            return context.getString(R.string.status_added_to_shipment)
        }
        if (status == 60 && (mMailItemModel.user_item != null && mMailItemModel.user_item.isMarkedForConsolidation == 1)) {
            return context.getString(R.string.status_added_to_shipment)
        }
        if (status == 4 && (mMailItemModel.user_item != null && mMailItemModel.user_item.isMarkedForConsolidation == 1)) {
            return context.getString(R.string.status_added_to_shipment)
        }
        if (status == 8 && (mMailItemModel.user_item != null && mMailItemModel.user_item.isMarkedForConsolidation == 1)) {
            return context.getString(R.string.status_added_to_shipment)
        }
        // Codes 80 and 81 label consolidation pending and in progress whatever the marker says.
        if (status == 80) {
            return context.getString(R.string.status_consolidation_pending)
        }
        if (status == 81) {
            return context.getString(R.string.status_consolidation_in_progress)
        }
        // The fallback reads isConsolidated (not is_consolidated, as getPossibleActions does):
        // consolidated with status 12 gives recycle_complete, any other consolidated status gives
        // ready-for-shipment, marked gives added-to-shipment, and otherwise null.
        return if (mMailItemModel.isConsolidated == 1 && status == 12) {
            context.getString(R.string.recycle_complete)
        } else if (mMailItemModel.isConsolidated == 1) {
            context.getString(R.string.status_ready_for_shipment)
        } else if (mMailItemModel.user_item != null && mMailItemModel.user_item.isMarkedForConsolidation == 1) {
            context.getString(R.string.status_added_to_shipment)
        } else null
    }

    /**
     * isRead == 1 always picks the outline drawable and any other value picks the filled one
     * (large_envelope_1 for unread weighted envelopes). Only type 1 looks at lastStatus, page
     * count and withDigitalCopyIcon; types 2–4 depend only on isRead, and other types return null.
     */
    @JvmStatic
    fun getMailIcon(context: Context, type: Int, lastStatus: Int?, isRead: Int, mailItem: MailItemModel, withDigitalCopyIcon: Boolean): Drawable? {
        when (type) {
            // Weighted envelopes show the scanned icon only for 12, 16, 20, 25, 36 or 46 and only
            // when withDigitalCopyIcon is true; otherwise they show the large envelope.
            1 -> return if (mailItem.item_mail.isWeightedEnvelope) {
                if (lastStatus != null && (lastStatus == 12 || lastStatus == 16 || lastStatus == 20 || lastStatus == 25 || lastStatus == 36 || lastStatus == 46) && withDigitalCopyIcon) {
                    if (isRead == 1) ContextCompat.getDrawable(context, R.drawable.scanned_envelope_outline) else ContextCompat.getDrawable(context, R.drawable.scanned_envelope_filled)
                } else {
                    if (isRead == 1) ContextCompat.getDrawable(context, R.drawable.large_envelope_read) else ContextCompat.getDrawable(context, R.drawable.large_envelope_1)
                }
            } else {
                // A null lastStatus counts as unopened and gets the closed envelope, like 1, 3, 5,
                // 7 and 60.
                if (lastStatus == null || lastStatus == 1 || lastStatus == 3 || lastStatus == 5 || lastStatus == 7 || lastStatus == 60) {
                    if (isRead == 1) ContextCompat.getDrawable(context, R.drawable.closed_envelope_outline) else ContextCompat.getDrawable(context, R.drawable.closed_envelope_filled)
                } else if (lastStatus == 4 || lastStatus == 8 || lastStatus == 17 || lastStatus == 19 || lastStatus == 43 || lastStatus == 45) {
                    if (isRead == 1) ContextCompat.getDrawable(context, R.drawable.opened_envelope_outline) else ContextCompat.getDrawable(context, R.drawable.opened_envelope_filled)
                } else if (lastStatus == 9 || lastStatus == 11 || lastStatus == 13 || lastStatus == 15 || lastStatus == 22 || lastStatus == 24 || lastStatus == 67 || lastStatus == 69 || lastStatus == 70 || lastStatus == 80 || lastStatus == 81) {
                    if (mailItem.contentPagesCount < 1) {
                        if (isRead == 1) ContextCompat.getDrawable(context, R.drawable.closed_envelope_outline) else ContextCompat.getDrawable(context, R.drawable.closed_envelope_filled)
                    } else {
                        if (isRead == 1) ContextCompat.getDrawable(context, R.drawable.opened_envelope_outline) else ContextCompat.getDrawable(context, R.drawable.opened_envelope_filled)
                    }
                } else {
                    // Every remaining code (e.g. 12) shows the scanned icon when
                    // withDigitalCopyIcon is true; otherwise the page-count rule above applies.
                    if (!withDigitalCopyIcon) {
                        if (mailItem.contentPagesCount < 1) {
                            if (isRead == 1) ContextCompat.getDrawable(context, R.drawable.closed_envelope_outline) else ContextCompat.getDrawable(context, R.drawable.closed_envelope_filled)
                        } else {
                            if (isRead == 1) ContextCompat.getDrawable(context, R.drawable.opened_envelope_outline) else ContextCompat.getDrawable(context, R.drawable.opened_envelope_filled)
                        }
                    } else {
                        if (isRead == 1) ContextCompat.getDrawable(context, R.drawable.scanned_envelope_outline) else ContextCompat.getDrawable(context, R.drawable.scanned_envelope_filled)
                    }
                }
            }
            2 -> return if (isRead == 1) ContextCompat.getDrawable(context, R.drawable.package_outline) else ContextCompat.getDrawable(context, R.drawable.package_filled)
            3 -> return if (isRead == 1) ContextCompat.getDrawable(context, R.drawable.magazine_outline) else ContextCompat.getDrawable(context, R.drawable.magazine_filled)
            4 -> return if (isRead == 1) ContextCompat.getDrawable(context, R.drawable.postcard_outline) else ContextCompat.getDrawable(context, R.drawable.postcard_filled)
        }
        return null
    }

    fun getMailIcon(context: Context, type: Int): Drawable? {
        when (type) {
            1 -> return ContextCompat.getDrawable(context, R.drawable.closed_envelope_outline)
            2 -> return ContextCompat.getDrawable(context, R.drawable.package_outline)
            3 -> return ContextCompat.getDrawable(context, R.drawable.magazine_outline)
            4 -> return ContextCompat.getDrawable(context, R.drawable.postcard_outline)
        }
        return null
    }

    /**
     * Unlike the icon functions, type 0 maps to a generic thumbnail placeholder; types outside 0–4
     * get null.
     */
    @JvmStatic
    fun getMailPlaceholder(context: Context, type: Int): Drawable? {
        when (type) {
            0 -> return ContextCompat.getDrawable(context, R.drawable.placeholder_thumbnails)
            1 -> return ContextCompat.getDrawable(context, R.drawable.en)
            2 -> return ContextCompat.getDrawable(context, R.drawable.pck)
            3 -> return ContextCompat.getDrawable(context, R.drawable.mag)
            4 -> return ContextCompat.getDrawable(context, R.drawable.pc)
        }
        return null
    }

    /**
     * Unknown types return an empty string rather than null, so callers can display the result
     * directly.
     */
    @JvmStatic
    fun getNameByType(context: Context, type: Int): String {
        when (type) {
            1 -> return context.getString(R.string.type_envelope)
            2 -> return context.getString(R.string.type_package)
            3 -> return context.getString(R.string.type_magazine)
            4 -> return context.getString(R.string.type_postcard)
        }
        return ""
    }

    /**
     * Counts pages across contents entries 1..n-1, skipping entry 0 as the URL builders do.
     * Example: [cover, A with 2 pages, B with 3 pages] gives 5. If that sum is 0 and
     * isMailContentBig finds a non-null empty page list, the result is 1; null page lists add
     * nothing.
     */
    @JvmStatic
    fun getScansCount(item: MailItemModel): Int {
        var cnt = 0
        // The size > 1 check is needed because entry 0 is never counted, so a single entry yields
        // no scans.
        if (item.item_mail.item_mail_contents != null && item.item_mail.item_mail_contents.size > 1) {
            for (j in 1 until item.item_mail.item_mail_contents.size) {
                if (item.item_mail.item_mail_contents[j].item_mail_content_pages != null) {
                    for (i in 0 until item.item_mail.item_mail_contents[j].item_mail_content_pages.size) {
                        cnt++
                    }
                }
            }
        }
        // A content entry with an empty page list still counts as one scan
        return if (cnt == 0 && isMailContentBig(item)) {
            cnt + 1
        } else cnt
    }

    /**
     * Walks the same entries and pages as getScansCount, in entry order and then page order,
     * making one URL per page. With id 42 and alias a1 a URL is getBaseUrl() +
     * "items/42/images/a1". Empty page lists add nothing here, so the list can be shorter than
     * getScansCount.
     */
    @JvmStatic
    fun getScansUrls(context: Context?, id: Int, item: MailItemModel.ItemMail): ArrayList<String> {
        // The base URL is read once, so every URL in one result shares the same host.
        val baseUrl = APIUrls.getBaseUrl()
        val list = ArrayList<String>()
        if (item.item_mail_contents != null && item.item_mail_contents.size > 1) {
            for (j in 1 until item.item_mail_contents.size) {
                if (item.item_mail_contents[j].item_mail_content_pages != null) {
                    for (i in 0 until item.item_mail_contents[j].item_mail_content_pages.size) {
                        list.add(
                                baseUrl + "items/" + id + "/images/" +
                                        item.item_mail_contents[j].item_mail_content_pages[i].alias)
                    }
                }
            }
        }
        return list
    }

    /**
     * Same traversal and URLs as getScansUrls, wrapped in ScanUrlModel with the alias; the boolean
     * is true only for pages of entry 1 and false for later entries.
     */
    @JvmStatic
    fun getScansUrlModels(context: Context?, id: Int, item: MailItemModel.ItemMail): ArrayList<ScanUrlModel> {
        val baseUrl = APIUrls.getBaseUrl()
        val list = ArrayList<ScanUrlModel>()
        if (item.item_mail_contents != null && item.item_mail_contents.size > 1) {
            for (j in 1 until item.item_mail_contents.size) {
                if (item.item_mail_contents[j].item_mail_content_pages != null) {
                    for (i in 0 until item.item_mail_contents[j].item_mail_content_pages.size) {
                        val url = baseUrl + "items/" + id + "/images/" + item.item_mail_contents[j].item_mail_content_pages[i].alias
                        list.add(ScanUrlModel(j == 1,  url, item.item_mail_contents[j].item_mail_content_pages[i].alias))
                    }
                }
            }
        }
        return list
    }

    /**
     * Builds the list in a fixed order: the cover first (flag true), then the back image for type
     * 4 (flag true), then every scan page from entry 1 onward (flag false). The cover and back
     * aliases come from pages 0 and 1 of entry 0, so entry 0 must hold those pages whenever
     * getCoverImageUrl or getBackImageUrl returns non-empty. Scan URLs use the id argument, not a
     * field of item.
     */
    @JvmStatic
    fun getScansUrlWithCoverModels(context: Context?, id: Int, item: MailItemModel): ArrayList<ScanUrlModel> {
        val baseUrl = APIUrls.getBaseUrl()
        val list = ArrayList<ScanUrlModel>()
        val scansUrl = item.item_mail.item_mail_contents
        val urlCover = item.getCoverImageUrl(context)
        if (urlCover.isNotEmpty()) {
            list.add(ScanUrlModel(true, urlCover,
                  item.item_mail.item_mail_contents[0].item_mail_content_pages[0].alias))
        }
        // Only item_type_id 4 has a back side; other types never add a second leading entry.
        if (item.item_type_id == 4) {
            val urlBack = item.getBackImageUrl(context)
            if (urlBack.isNotEmpty()) {
                list.add(ScanUrlModel(true,  urlBack,
                        item.item_mail.item_mail_contents[0].item_mail_content_pages[1].alias))
            }
        }
        // Unlike getScansUrlModels, every scan page here is flagged false, so the flag marks only
        // the cover and back images.
        if (scansUrl != null && scansUrl.size > 1) {
            for (j in 1 until scansUrl.size) {
                if (scansUrl[j].item_mail_content_pages != null) {
                    for (i in 0 until scansUrl[j].item_mail_content_pages.size) {
                        val url = baseUrl + "items/" + id + "/images/" + scansUrl[j].item_mail_content_pages[i].alias
                        list.add(ScanUrlModel(false, url, scansUrl[j].item_mail_content_pages[i].alias))
                    }
                }
            }
        }
        return list
    }

    /**
     * True when any entry after index 0 has a non-null page list that is empty; null lists do not
     * count. The loop never resets result, so one such entry among many is enough.
     */
    @JvmStatic
    fun isMailContentBig(item: MailItemModel): Boolean {
        var result = false
        if (item.item_mail.item_mail_contents != null && item.item_mail.item_mail_contents.size > 1) {
            for (j in 1 until item.item_mail.item_mail_contents.size) {
                if (item.item_mail.item_mail_contents[j].item_mail_content_pages != null &&
                        item.item_mail.item_mail_contents[j].item_mail_content_pages.size == 0) {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Null yields false; 9, 11, 13 and 15 are the codes getMailStatus labels recycle- or
     * shred-requested.
     */
    @JvmStatic
    fun isMailPendingRecycle(status: Int?): Boolean {
        return if (status != null) {
            status == 9 || status == 11 || status == 13 || status == 15
        } else false
    }

    /**
     * Matches the set getMailStatus labels ship-requested (17, 19, 43, 45); null gives false.
     */
    @JvmStatic
    fun isMailPendingShipment(status: Int?): Boolean {
        return if (status != null) {
            status == 17 || status == 19 || status == 43 || status == 45
        } else false
    }

    /**
     * getPossibleActions uses this set to decide whether a trashed item offers Delete Permanently
     * and Restore; null gives false.
     */
    @JvmStatic
    fun isMailScanDeleted(status: Int?): Boolean {
        return if (status != null) {
            status == 12 || status == 16 || status == 20 || status == 36 ||
                    status == 25 || status == 76 ||
                    status == 39 || status == 41 || status == 46 || status == 47 ||
                    status == 83
        } else false
    }

    /**
     * Reads last_status_id from the item itself; the set is the open, rescan, pickup, recycle and
     * shred codes that getMailStatus labels requested or in progress.
     */
    @JvmStatic
    fun isPendingOperation(mailItem: MailItemModel): Boolean {
        val status = mailItem.item_mail.last_status_id
        return if (status != null) {
            status == 1 || status == 3 || status == 5 || status == 7 || status == 67 || status == 69 ||
                    status == 22 || status == 24 || status == 73 || status == 75 || status == 9 || status == 11 ||
                    status == 13 || status == 15
        } else false
    }

    /**
     * Labels are English literals, not resources, so code that matches on them must use the same
     * spelling. For an item not in trash, the list is the type/status set, then cross-type extras,
     * then "Move To" last; an unknown type or unlisted status yields only extras plus "Move To".
     * Example: type 1, status 70, 0 pages, unmarked, is_consolidated 0 gives Pick up, Add to
     * Shipment, Open & Scan, Recycle, Shred, Move To.
     */
    @JvmStatic
    fun getPossibleActions(type: Int, status: Int?, isTrashed: Boolean, mailItem: MailItemModel, countOfSelectedItems: Int): ArrayList<String> {
        val list = ArrayList<String>()

        if (!isTrashed) {
            when (type) {
                1 -> when (status) {
                    // A null status is handled like 60, giving the full set of first actions.
                    null, 60 -> {
                        list.add("Open & Scan")
                        list.add("Return")
                        list.add("Pick up")
                        list.add("Recycle")
                        list.add("Shred")
                        // This trio recurs in each block: Add to Shipment is hidden when marked
                        // (and here also when is_consolidated is 1), Ship needs exactly one
                        // selected item that is consolidated, and View Consolidation needs the
                        // marker.
                        if (!(mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1) && mailItem.is_consolidated != 1) {
                            list.add("Add to Shipment")
                        }
                        if (countOfSelectedItems == 1 && mailItem.is_consolidated == 1) {
                            list.add("Ship")
                        }
                        if (mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1) {
                            list.add("View Consolidation")
                        }
                    }
                    70 -> {
                        list.add("Pick up")
                        // After status 70 the Add to Shipment check tests only the marker, so a
                        // consolidated but unmarked item still gets it.
                        if (!(mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1)) {
                            list.add("Add to Shipment")
                        }
                        if (countOfSelectedItems == 1 && mailItem.is_consolidated == 1) {
                            list.add("Ship")
                        }
                        if (mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1) {
                            list.add("View Consolidation")
                        }
                        // Without content pages, plain Open & Scan, Recycle and Shred are offered;
                        // with pages, the "with options" variants and Rescan replace them.
                        if (mailItem.contentPagesCount < 1) {
                            list.add("Open & Scan")
                            list.add("Recycle")
                            list.add("Shred")
                        } else {
                            list.add("Recycle with options")
                            list.add("Shred with options")
                            list.add("Rescan")
                        }
                    }
                    // For envelopes, each of these codes offers only Delete Digital Copy besides
                    // the extras and Move To.
                    12, 16, 20, 25, 36, 46, 76 -> list.add("Delete Digital Copy")
                    1, 3, 5, 7 -> list.add("Cancel Open")
                    4, 8 -> {
                        list.add("Rescan")
                        list.add("Recycle with options")
                        list.add("Shred with options")
                        list.add("Pick up")
                        list.add("Return")
                        if (!(mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1)) {
                            list.add("Add to Shipment")
                        }
                        if (countOfSelectedItems == 1 && mailItem.is_consolidated == 1) {
                            list.add("Ship")
                        }
                        if (mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1) {
                            list.add("View Consolidation")
                        }
                    }
                    9 -> list.add("Cancel Recycle")
                    13 -> list.add("Cancel Shred")
                    // Status 22 adds Cancel Pick up here, and the contains check after the switch
                    // keeps it from being added twice.
                    22 -> list.add("Cancel Pick up")
                }
                // Packages get the envelope actions without Shred; their own codes map to Delete
                // Digital Copy, Cancel Open and Cancel Pick up.
                2 -> when (status) {
                    70 -> {
                        list.add("Pick up")
                        if (!(mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1)) {
                            list.add("Add to Shipment")
                        }
                        if (countOfSelectedItems == 1 && mailItem.is_consolidated == 1) {
                            list.add("Ship")
                        }
                        if (mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1) {
                            list.add("View Consolidation")
                        }
                        if (mailItem.contentPagesCount < 1) {
                            list.add("Open & Scan")
                            list.add("Recycle")
                        } else {
                            list.add("Recycle with options")
                            list.add("Rescan")
                        }
                    }
                    12, 36, 46, 20, 25 -> list.add("Delete Digital Copy")
                    1, 3 -> list.add("Cancel Open")
                    4, 8 -> {
                        list.add("Rescan")
                        list.add("Recycle with options")
                        list.add("Pick up")
                        list.add("Return")
                        if (!(mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1)) {
                            list.add("Add to Shipment")
                        }
                        if (countOfSelectedItems == 1 && mailItem.is_consolidated == 1) {
                            list.add("Ship")
                        }
                        if (mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1) {
                            list.add("View Consolidation")
                        }
                    }
                    76 -> list.add("Delete Digital Copy")
                    9 -> list.add("Cancel Recycle")
                    5, 7 -> list.add("Cancel Open")
                    73 -> list.add("Cancel Pick up")
                    // Here Open & Scan and Return depend on isConsolidated, while the Ship and Add
                    // to Shipment checks read is_consolidated.
                    null, 60 -> {
                        if (countOfSelectedItems == 1 && mailItem.is_consolidated == 1) {
                            list.add("Ship")
                        }
                        if (mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1) {
                            list.add("View Consolidation")
                        }
                        if (mailItem.isConsolidated != 1) {
                            list.add("Open & Scan")
                            list.add("Return")
                        }
                        list.add("Pick up")
                        list.add("Recycle")
                        if (!(mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1) && mailItem.is_consolidated != 1) {
                            list.add("Add to Shipment")
                        }
                    }
                }
                // Magazines never get open, scan or shred actions, and statuses other than 70, 60
                // and null add nothing.
                3 -> when (status) {
                    70 -> {
                        if (countOfSelectedItems == 1 && mailItem.is_consolidated == 1) {
                            list.add("Ship")
                        }
                        list.add("Recycle")
                        if (mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1) {
                            list.add("View Consolidation")
                        }
                        if (!(mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1)) {
                            list.add("Add to Shipment")
                        }
                    }
                    null, 60 -> {
                        list.add("Recycle")
                        list.add("Return")
                        list.add("Pick up")
                        if (!(mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1) && mailItem.is_consolidated != 1) {
                            list.add("Add to Shipment")
                        }
                        if (countOfSelectedItems == 1 && mailItem.is_consolidated == 1) {
                            list.add("Ship")
                        }
                        if (mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1) {
                            list.add("View Consolidation")
                        }
                    }
                }
                // Postcards get Recycle and Shred but no open or scan actions.
                4 -> when (status) {
                    70 -> {
                        list.add("Recycle")
                        list.add("Shred")
                        if (!(mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1)) {
                            list.add("Add to Shipment")
                        }
                        if (countOfSelectedItems == 1 && mailItem.is_consolidated == 1) {
                            list.add("Ship")
                        }
                        if (mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1) {
                            list.add("View Consolidation")
                        }
                    }
                    null, 60 -> {
                        list.add("Recycle")
                        list.add("Shred")
                        list.add("Return")
                        list.add("Pick up")
                        if (!(mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1) && mailItem.is_consolidated != 1) {
                            list.add("Add to Shipment")
                        }
                        if (countOfSelectedItems == 1 && mailItem.is_consolidated == 1) {
                            list.add("Ship")
                        }
                        if (mailItem.user_item != null && mailItem.user_item.isMarkedForConsolidation == 1) {
                            list.add("View Consolidation")
                        }
                    }
                }
            }
            // These extras apply to every type, including types the switch above does not handle.
            if (status != null && status == 67) {
                list.add("Cancel Rescan")
            }
            // For type 1 with 22 or type 2 with 73 the label already exists, so the check prevents
            // a duplicate; type 3 with 22 gets it here.
            if (status != null && (status == 73 || status == 22) && !list.contains("Cancel Pick up")) {
                list.add("Cancel Pick up")
            }
            if (status != null && status == 83) {
                list.add("Delete Digital Copy")
            }
            // "Move To" is always the last entry for items not in trash.
            list.add("Move To")
        } else {
            // In trash, a null status yields an empty list; 9 and 13 offer only their cancel;
            // scan-deleted codes offer Delete Permanently and Restore; any other code yields an
            // empty list.
            if (status != null) {
                when (status) {
                    9 -> list.add("Cancel Recycle")
                    13 -> list.add("Cancel Shred")
                    else -> if (isMailScanDeleted(status)) {
                        list.add("Delete Permanently")
                        list.add("Restore")
                    }
                }
            }
        }
        return list
    }


    /**
     * Labels are English literals, each with the creator's full name plus a space as prefix; e.g.
     * a null createdBy with status 22 gives "Requested Pick Up". Codes 76/25/36, 81 and 83 return
     * labels without the prefix. An unmatched code falls back to history.status.statusName.
     */
    @JvmStatic
    fun getMailHistoryStatus(history: HistoryModel): String {
        val status = history.statusId
        val postFix: String
        // A null createdBy gives an empty prefix, so the label starts with the action text.
        postFix = if (history.createdBy == null) "" else history.createdBy.fullName + " "
        if (status == 1 || status == 5) {
            return postFix + "Requested scan"
        } else if (status == 4 || status == 8) {
            return postFix + "Finished scanning"
        } else if (status == 2 || status == 6) {
            return postFix + "Canceled scan"
        } else if (status == 3 || status == 7) {
            return postFix + "Scanning"
        } else if (status == 67) {
            return postFix + "Requested rescan"
        } else if (status == 70) {
            return postFix + "Finished rescanning"
        } else if (status == 68) {
            return postFix + "Canceled rescan"
        } else if (status == 69) {
            return postFix + "Rescanning"
        } else if (status == 9) {
            return postFix + "Requested recycle"
        } else if (status == 12) {
            return postFix + "Finished recycling"
        } else if (status == 10) {
            return postFix + "Canceled recycle"
        } else if (status == 11) {
            return postFix + "Recycling"
        } else if (status == 13) {
            return postFix + "Requested shred"
        } else if (status == 16) {
            return postFix + "Finished shredding"
        } else if (status == 14) {
            return postFix + "Canceled shred"
        } else if (status == 15) {
            return postFix + "shredding"
        } else if (status == 17 || status == 43) {
            return postFix + "Requested forwarding"
        } else if (status == 20 || status == 46) {
            return postFix + "Finished forwarding"
        } else if (status == 18 || status == 44) {
            return postFix + "Canceled forwarding"
        } else if (status == 19 || status == 45) {
            return postFix + "Forwarding"
        } else if (status == 22 || status == 73) {
            return postFix + "Requested Pick Up"
        } else if (status == 23 || status == 74) {
            return postFix + "Canceled Pick Up"
        } else if (status == 24 || status == 75) {
            return postFix + "Picking UP"
        } else if (status == 76 || status == 25 || status == 36) {
            // Pickup completion, like 81 and 83 below, ignores postFix and names no creator.
            return "Finished Picking up"
        } else if (status == 80) {
            return postFix + "requested consolidation."
        } else if (status == 81) {
            return "Consolidating."
        } else if (status == 83) {
            return "Finished consolidating."
        } else if (status == 82) {
            return postFix + "canceled consolidation."
        }
        // Relies on history.status being set for every code not listed above.
        return history.status.statusName
    }

    /**
     * Same marker test that getMailStatus and getPossibleActions repeat inline.
     */
    @JvmStatic
    fun isMailAddedToConsolidate(selectedItem: MailItemModel): Boolean {
        return selectedItem.user_item != null && selectedItem.user_item.isMarkedForConsolidation == 1
    }

    /**
     * Reads is_consolidated, the field that getPossibleActions uses for Ship.
     */
    @JvmStatic
    fun isMailReadyForShipment(selectedItem: MailItemModel): Boolean {
        return selectedItem.is_consolidated == 1
    }

    /**
     * Same set (60, 70, 4, 8) that getMailStatus tests before checking the consolidation marker;
     * null gives false.
     */
    @JvmStatic
    fun isMailStatusComplete(selectedItem: MailItemModel): Boolean {
        val status = selectedItem.item_mail.last_status_id
        return if (status != null) {
            status == 60 || status == 70 || status == 4 || status == 8
        } else false
    }

    /**
     * Only mail_scan_status.status equal to 4 counts; the status is read without a null check on
     * mail_scan_status.
     */
    @JvmStatic
    fun isDigitalItem(selectedItem: MailItemModel): Boolean {
        return selectedItem.mail_scan_status.status == 4
    }

    /**
     * Returns a string resource id, not text, so callers must resolve it with getString; ids
     * outside 1–9 map to the default content type.
     */
    @JvmStatic
    fun getMailContentType(contentTypeId: Int): Int {
        return when (contentTypeId) {
            1 -> R.string.content_type_Credit_Card
            2 -> R.string.content_type_Check
            3 -> R.string.content_type_Membership_Card
            4 -> R.string.content_type_ID_Document
            5 -> R.string.content_type_Insurance_Card
            6 -> R.string.content_type_Vehicle_Registration
            7 -> R.string.content_type_State_Compliance
            8 -> R.string.content_type_Service_Of_Process
            9 -> R.string.content_type_State_Notice
            else -> R.string.content_type_default
        }
    }

}
