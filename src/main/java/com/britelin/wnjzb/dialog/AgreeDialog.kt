package com.britelin.wnjzb.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.britelin.wnjzb.databinding.DialogFirstStartBinding
import com.britelin.wnjzb.ui.activity.WebActivity

/**
 * First-start agreement: confirm reports true, cancel false, and either closes the dialog;
 * the two links open their pages.
 */
class AgreeDialog : DialogFragment() {
    var onResult: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the two buttons close it.
        isCancelable = false
        val binding = DialogFirstStartBinding.inflate(inflater, container, false)
        binding.firstConfirm.setOnClickListener { answer(true) }
        binding.firstCancel.setOnClickListener { answer(false) }
        binding.privacyText1.setOnClickListener { WebActivity.open(requireContext(), "用户协议", "user.html") }
        binding.privacyText2.setOnClickListener { WebActivity.open(requireContext(), "隐私政策", "privacy.html") }
        return binding.root
    }

    private fun answer(agreed: Boolean) {
        onResult?.invoke(agreed)
        dismiss()
    }
}
