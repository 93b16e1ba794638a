/*
 * Shows the authenticator-app step of two-factor setup, where the user copies a secret key or
 * views it as a QR code before entering a confirmation code. onCreateView assigns the binding
 * first, because every helper it then calls writes to it. The key comes back through
 * qrCodeKeyLiveData, goes into the text field and is cached in viewModel.qrCodeKey. The copy
 * button and any later re-creation of the view read that cache, so a new key is requested only
 * while it is empty. The QR image is drawn from the SVG text in viewModel.qrCodeImage only when
 * the dialog opens.
 */
package com.evribex.mailbox.ui.two_factor_auth_screen.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.caverock.androidsvg.SVG
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.databinding.FragmentAuthenticationAppBinding
import com.evribex.mailbox.databinding.QrCodeImageLayoutBinding
import com.evribex.mailbox.ui.two_factor_auth_screen.view_model.TwoFactorAuthViewModel
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.UiUtils

class AuthenticationAppFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the cached key and the flags are shared with other fragments of
     * the same activity and outlive this fragment's view.
     */
    private val viewModel: TwoFactorAuthViewModel by activityViewModels()

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: FragmentAuthenticationAppBinding

    companion object {
        const val QR_CODE = "qr_code"
        const val APP_AUTHENTICATION = "app_authentication"
        /**
         * Width and height in pixels of the bitmap the QR SVG is drawn into.
         */
        const val BITMAP_DIMENSION = 200
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthenticationAppBinding.inflate(inflater, container, false)
        // Cleared every time the view is built, so a choice from an earlier visit does not carry
        // over.
        viewModel.oneOfTwoFactorAuthOptionsIsSelected = false
        setNoteTextColor()
        setClickListeners()
        setUpObservers()
        generateQrCode()
        return binding.root
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getActivityBinding(): View {
        return binding.root
    }

    private fun setUpObservers() {

        viewModel.qrCodeKeyLiveData.observe(viewLifecycleOwner) { qrCodeKey ->
            binding.qrCodeKey.setText(qrCodeKey)
            // A null key is still passed to the field, but it never overwrites the cached key.
            qrCodeKey?.let {
                viewModel.qrCodeKey = it
            }
        }

        viewModel.showUserNotFoundDialogLiveData.observe(viewLifecycleOwner) { show ->
            if (show) {
                // The dialog's only action dismisses it, and nothing else is requested.
                UiUtils.showOptionDialog(requireActivity(),
                    getString(R.string.error),
                    getString(R.string.user_not_found),
                    getString(R.string.try_again)) { dialog, which ->
                    dialog.dismiss()
                }
            }
        }
    }

    private fun setClickListeners() {
        binding.copyKey.setOnClickListener {
            val clipboardManager =
                requireActivity().getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the key cached by the observer, not whatever text is currently in the field.
            val clipData = ClipData.newPlainText(QR_CODE, viewModel.qrCodeKey)
            clipboardManager.setPrimaryClip(clipData)
        }
        binding.viewQrCode.setOnClickListener {
            showQrCodeImageDialog()
        }
        binding.authAppNextButton.setOnClickListener {
            // Passes APP_AUTHENTICATION as the enablingOption argument of the confirmation screen.
            findNavController().navigate(
                AuthenticationAppFragmentDirections
                    .actionAuthenticationAppFragmentToConfirmationCodeFragment(
                        AuthenticationAppFragment.APP_AUTHENTICATION
                    )
            )
        }
    }

    private fun generateQrCode() {
        // When offline, this shows an error and returns without requesting anything, so the key
        // field stays as it was until the view is created again.
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            viewModel.showMessage.value = ErrorWrapper().apply {
                messageId = R.string.error_no_internet_connection
            }
            return
        }
        // A cached key, for example after a configuration change, is shown again instead of
        // requesting a new one.
        if (viewModel.qrCodeKey.isNotEmpty()) {
            binding.qrCodeKey.setText(viewModel.qrCodeKey)
        } else {
            viewModel.generateQrCode()

        }
    }

    private fun showQrCodeImageDialog() {
        // A new dialog is built on each tap. Because it cannot be cancelled, only the close button
        // dismisses it.
        val qrCodeImageDialog = Dialog(requireContext())
        val binding = QrCodeImageLayoutBinding.inflate(
            LayoutInflater.from(
                requireContext()))
        val qrCode = getQrCode()
        binding.qrCodeImageView.setImageBitmap(qrCode)
        binding.closeButton.setOnClickListener {
            qrCodeImageDialog.dismiss()
        }
        qrCodeImageDialog.setContentView(binding.root)
        qrCodeImageDialog.setCancelable(false)
        qrCodeImageDialog.show()
    }

    /**
     * Returns null for any parse or render failure, such as empty or malformed SVG text, and the
     * dialog's image view then receives null.
     */
    private fun getQrCode(): Bitmap? {
        return try {
            val svg = SVG.getFromString(viewModel.qrCodeImage)
            val pictureDrawable =
                PictureDrawable(svg.renderToPicture())
            val buffer =
                Bitmap.createBitmap(BITMAP_DIMENSION, BITMAP_DIMENSION, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(buffer)
            // Setting the bounds to the whole canvas scales the SVG picture to fill the 200 by 200
            // bitmap, whatever its own size.
            pictureDrawable.bounds =
                Rect(0, 0, canvas.width, canvas.height)
            pictureDrawable.draw(canvas)
            buffer
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Colours the note's first word one colour and the rest another, using the note text already
     * in the layout.
     */
    private fun setNoteTextColor() {
        val text = binding.authAppNoteContent.text
        val spannableString = SpannableString(text)
        // The split point is taken from the note itself; with no space the whole note is the first word
        val firstWordEndIndex = text.indexOf(' ').takeIf { it != -1 } ?: (text.length - 1)
        val firstWordColor = ContextCompat.getColor(requireContext(), R.color.title_blue_color2)
        val firstWordColorSpan = ForegroundColorSpan(firstWordColor)
        // The +1 puts the space itself in the first-word colour. For example, with the first space
        // at index 5, this span covers indices 0 to 5.
        spannableString.setSpan(firstWordColorSpan, 0, firstWordEndIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val restOfTheTextColor = ContextCompat.getColor(requireContext(), R.color.address_details)
        val restOfTheTextColorSpan = ForegroundColorSpan(restOfTheTextColor)
        // With index 4 this colours characters 5 to the end of the note.
        spannableString.setSpan(restOfTheTextColorSpan, firstWordEndIndex + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.authAppNoteContent.setText(spannableString)
    }
}
