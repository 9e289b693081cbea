/*
 * Passes a click to the binding's event handler for back, and ignores it when no handler is set.
 */
package com.global.zawa.user.detail

import android.view.View
import app.databinding2.AbstractUserDetailBinding

class BackClickListener(private val binding: AbstractUserDetailBinding) : View.OnClickListener {

    override fun onClick(v: View?) {
        binding.eventHandler?.onBackClick()
    }

}
