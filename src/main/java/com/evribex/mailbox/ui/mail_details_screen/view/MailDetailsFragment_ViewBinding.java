/*
 * Assigns the details fragment's view fields by id within a supplied root view and detaches them
 * again on unbind. The constructor resolves each field in turn and keeps the fragment as target,
 * so unbind can null those same fields; after that the fragment must not use them. Each lookup is
 * required and typed, so a layout that lacks one of these ids, or uses a different view class
 * there, fails the bind.
 */
package com.evribex.mailbox.ui.mail_details_screen.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.ResizableImageView;

public class MailDetailsFragment_ViewBinding implements Unbinder
{
	private MailDetailsFragment target;
	
	/**
	 * Unlike the activity binding, only the root-view form exists, since a fragment has no
	 * getWindow to search and the caller must pass its root view.
	 */
	@UiThread
	public MailDetailsFragment_ViewBinding(MailDetailsFragment target, View source)
	{
		this.target = target;
		
		target.mTypeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'mTypeIcon'", ImageView.class);
		// The sender name is bound as an EditText rather than a TextView, so the layout must use
		// an editable field at this id.
		target.mSenderName = Utils.findRequiredViewAsType(source, R.id.sender_name, "field 'mSenderName'", EditText.class);
		target.mMailStatus = Utils.findRequiredViewAsType(source, R.id.mail_status, "field 'mMailStatus'", TextView.class);
		target.mMailId = Utils.findRequiredViewAsType(source, R.id.mail_id, "field 'mMailId'", TextView.class);
		target.mMailStorage = Utils.findRequiredViewAsType(source, R.id.mail_storage, "field 'mMailStorage'", TextView.class);
		target.mMailDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mMailDate'", TextView.class);
		target.mMailTransferredMsg = Utils.findRequiredViewAsType(source, R.id.transferred_msg, "field 'mMailTransferredMsg'", TextView.class);
		target.mMailTransferredComment = Utils.findRequiredViewAsType(source, R.id.transferred_comment, "field 'mMailTransferredComment'", TextView.class);
		// Front and back images use the custom ResizableImageView type, so the layout must declare
		// that class at these ids.
		target.mFrontImg = Utils.findRequiredViewAsType(source, R.id.front_img, "field 'mFrontImg'", ResizableImageView.class);
		target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ResizableImageView.class);
		target.mMailItemsCount = Utils.findRequiredViewAsType(source, R.id.scanned_items_count, "field 'mMailItemsCount'", TextView.class);
		target.mailContentTooBig = Utils.findRequiredViewAsType(source, R.id.mail_content_too_big, "field 'mailContentTooBig'", TextView.class);
		// Two separate RecyclerViews are bound, one for thumbnails and one inside the
		// package-images card.
		target.mThumbnailRecyclerView = Utils.findRequiredViewAsType(source, R.id.thumbnail_recycler_view, "field 'mThumbnailRecyclerView'", RecyclerView.class);
		target.actionViewEditSender = Utils.findRequiredViewAsType(source, R.id.image_view_action, "field 'actionViewEditSender'", ImageView.class);
		target.historyDetails = Utils.findRequiredViewAsType(source, R.id.historyDetails, "field 'historyDetails'", TextView.class);
		target.mailContentType = Utils.findRequiredViewAsType(source, R.id.mail_content_type, "field 'mailContentType'", TextView.class);
		target.cardViewPackageImages = Utils.findRequiredViewAsType(source, R.id.card_view_package_images, "field 'cardViewPackageImages'", CardView.class);
		target.recyclerViewPackageImages = Utils.findRequiredViewAsType(source, R.id.recycler_view_package_images, "field 'recyclerViewPackageImages'", RecyclerView.class);
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		MailDetailsFragment target = this.target;
		// Calling unbind a second time throws, because the target was cleared the first time.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// Each field assigned in the constructor is nulled here, so a field added to one list must
		// also be added to the other.
		target.mTypeIcon = null;
		target.mSenderName = null;
		target.mMailStatus = null;
		target.mMailId = null;
		target.mMailStorage = null;
		target.mMailDate = null;
		target.mMailTransferredMsg = null;
		target.mMailTransferredComment = null;
		target.mFrontImg = null;
		target.mBackImg = null;
		target.mMailItemsCount = null;
		target.mailContentTooBig = null;
		target.mThumbnailRecyclerView = null;
		target.actionViewEditSender = null;
		target.historyDetails = null;
		target.mailContentType = null;
		target.cardViewPackageImages = null;
		target.recyclerViewPackageImages = null;
	}
}
