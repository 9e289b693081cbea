/*
 * Toggles the compact top name and age: hidden when the app bar is fully expanded, shown once it
 * is fully collapsed.
 */
package com.global.zawa.user.detail

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import app.databinding2.AbstractUserDetailBinding
import kotlin.math.abs

class AppBarOffsetListener(private val binding: AbstractUserDetailBinding) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (verticalOffset == 0) {
            if (binding.tvTopName.visibility != View.GONE) {
                binding.tvTopName.visibility = View.GONE
                binding.tvTopAge.visibility = View.GONE
                return
            }
        }
        if (binding.tvTopName.visibility != View.VISIBLE) {
            // Offsets run from 0 down to minus the scroll range, so with a range of 300 the labels
            // appear at -300.
            if (abs(verticalOffset) >= appBarLayout!!.totalScrollRange) {
                binding.tvTopName.visibility = View.VISIBLE
                binding.tvTopAge.visibility = View.VISIBLE
            }
        }
    }
}
