package com.britelin.wnjzb.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.britelin.wnjzb.databinding.DialogFirstStartBinding

/**
 * First-start agreement: confirm reports true, cancel false, and either closes the dialog.
 */
class AgreeDialog : DialogFragment() {
    var onResult: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the two buttons close it.
        isCancelable = false
        val binding = DialogFirstStartBinding.inflate(inflater, container, false)
        binding.firstConfirm.setOnClickListener { answer(true) }
        binding.firstCancel.setOnClickListener { answer(false) }
        return binding.root
    }

    private fun answer(agreed: Boolean) {
        onResult?.invoke(agreed)
        dismiss()
    }
}
