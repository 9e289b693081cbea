package com.global.zawa.mine.about

import app.base.core.BindingConfig
import app.databinding2.AboutBinding
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.zawa.BR
import com.global.zawa.R

/** About: the app's name and version (the settings row of the mine tab opens it). */
class AboutFragment : BaseDataBindingFragment<AboutBinding>() {

    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.fragment_about).addExtraBinding(BR.listener, VersionClickListener())

    override fun initView() {
    }

    override fun afterBindingCreated() {
        // Read from the installed package, so it always shows the version of the build that is
        // running.
        binding.versionText.text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
    }

    inner class VersionClickListener {
        // the debug page it opened is not part of this app
        fun onVersionClick() {
        }
    }
}
