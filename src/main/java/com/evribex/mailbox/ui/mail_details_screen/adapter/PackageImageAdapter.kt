package com.evribex.mailbox.ui.mail_details_screen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.evribex.mailbox.R
import com.evribex.mailbox.databinding.PackageImagesItemBinding
import com.evribex.mailbox.utils.MailItemsUtils

/**
 * Shows the images of a package side by side. The URLs need the user's token, carried by
 * headers; the item type picks the placeholder. A tap reports every URL, the tapped position and
 * the tapped image, which the viewer uses for its opening transition.
 */
class PackageImageAdapter(
    private val context: Context,
    private val itemTypeId: Int,
    private val headers: Headers,
    private val onImageClicked: (imagesUrls: List<String>, position: Int, transitionView: View) -> Unit
) : RecyclerView.Adapter<PackageImageAdapter.PackageImageViewHolder>() {

    private val imagesUrls: MutableList<String> = mutableListOf()

    fun addToList(urls: List<String>) {
        val start = imagesUrls.size
        imagesUrls.addAll(urls)
        notifyItemRangeInserted(start, urls.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.package_images_item, parent, false)
        return PackageImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PackageImageViewHolder, position: Int) {
        val placeholder = MailItemsUtils.getMailPlaceholder(context, itemTypeId)
        Glide.with(context)
            .load(GlideUrl(imagesUrls[position], headers))
            .placeholder(placeholder)
            .error(placeholder)
            .into(holder.binding.packageImg)
        holder.binding.packageImg.setOnClickListener {
            onImageClicked(ArrayList(imagesUrls), holder.adapterPosition, holder.binding.packageImg)
        }
    }

    override fun getItemCount(): Int = imagesUrls.size

    class PackageImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: PackageImagesItemBinding = PackageImagesItemBinding.bind(itemView)
    }
}
