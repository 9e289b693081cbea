/*
 * Setters record the avatar, button texts and actions, and return this for chaining. create then
 * inflates a fresh layout into a new common_dialog-styled dialog each time and wires both buttons
 * to dismiss before running their action.
 */
package app.common.main.payment.vip.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import app.databinding2.LayoutVipDialogBinding
import com.global.zawa.R

/** The VIP center's retention dialog (layout_vip_dialog): the user's photo, stay (confirm) or leave (cancel). */
class CartItemListener {
    private var avatar: String? = null
    /**
     * Left empty, a button keeps the text from the layout.
     */
    private var confirmText = ""
    private var cancelText = ""
    /**
     * No-op by default, so a button with no action only dismisses.
     */
    private var onConfirm: () -> Unit = {}
    private var onCancel: () -> Unit = {}

    fun setAvatar(avatar: String?) = apply { this.avatar = avatar }

    fun setConfirm(text: String, action: () -> Unit) = apply { confirmText = text; onConfirm = action }

    fun setCancel(text: String, action: () -> Unit) = apply { cancelText = text; onCancel = action }

    fun create(context: Context): Dialog {
        val dialog = Dialog(context, R.style.common_dialog)
        val binding = LayoutVipDialogBinding.inflate(LayoutInflater.from(context))
        binding.avatar.setImageURI(avatar)
        if (!TextUtils.isEmpty(confirmText)) binding.confirmView.text = confirmText
        if (!TextUtils.isEmpty(cancelText)) binding.cancelView.text = cancelText
        binding.confirmView.setOnClickListener { dialog.dismiss(); onConfirm() }
        binding.cancelView.setOnClickListener { dialog.dismiss(); onCancel() }
        dialog.setContentView(binding.root)
        return dialog
    }
}
