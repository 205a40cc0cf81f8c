/*
 * Shows the app's version and links its rows to the privacy page, the user page and a feedback
 * dialog. The dialog has a button that copies the shown address.
 */
package com.britelin.wnjzb.ui.activity

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import com.britelin.wnjzb.base.BaseActivity
import com.britelin.wnjzb.databinding.ActivityAboutBinding
import com.britelin.wnjzb.databinding.DialogEmailBinding

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun initView() {
        // The version text is the versionName from the installed package's info.
        binding.version.text = packageManager.getPackageInfo(packageName, 0).versionName
        binding.llFeedback.setOnClickListener { showEmailDialog() }
        binding.llPrivacy.setOnClickListener { WebActivity.open(this, "隐私政策", "privacy.html") }
        binding.llUser.setOnClickListener { WebActivity.open(this, "用户协议", "user.html") }
    }

    /**
     * The copy icon puts the shown address on the clipboard; the other controls close the dialog.
     */
    private fun showEmailDialog() {
        // A new dialog and binding are built on each tap, so nothing from one showing carries over
        // to the next.
        val dialog = Dialog(this)
        val email = DialogEmailBinding.inflate(layoutInflater)
        dialog.setContentView(email.root)
        email.ivCopy.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever text tvText1 shows at click time, under the clip label email. The
            // dialog stays open after copying.
            clipboard.setPrimaryClip(ClipData.newPlainText("email", email.tvText1.text))
            Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show()
        }
        email.ivClose.setOnClickListener { dialog.dismiss() }
        email.tvYes.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
