/*
 * Help screen whose only code closes the activity when the back image in its layout binding is
 * tapped.
 */
package com.britelin.wnjzb.ui.activity

import com.britelin.wnjzb.base.BaseActivity
import com.britelin.wnjzb.databinding.ActivityHelpBinding

class HelpActivity : BaseActivity<ActivityHelpBinding>() {
    override fun initView() {
        binding.aboutIvBack.setOnClickListener { finish() }
    }
}
