package com.global.zawa.utils

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.call.CallNavigator
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.zawa.call.RtmManager
import com.google.gson.Gson
import permission.dialog.BaseDialogHandler
import permission.dialog.PermissionRequestKt

/**
 * Calls [toUser] by video: an ordinary user needs VIP and the coins of one minute (else the payment page, told
 * [from] where the call began); then camera and microphone; then the invitation (not for LiveHub anchors, userType 3)
 * and the outgoing-call screen.
 */
fun startVideoCall(fragment: Fragment, shareViewModel: ShareViewModel, toUser: UserInfo?, from: String) {
    // Without a signed-in user or a target user, nothing happens.
    val me = shareViewModel.userInfoLiveData.value ?: return
    if (toUser == null) return
    val context = fragment.requireContext()
    // Only userType 0 or 1 goes through the VIP and coin checks; every other type skips both.
    if (me.userType <= 1) {
        if (me.userLevel != 2) {
            CallNavigator.openPayment(context, true, from)
            return
        }
        // Coins equal to the charge are enough.
        if (me.goldenCoin < toUser.charge) {
            CallNavigator.openPayment(context, false, from)
            return
        }
    }
    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    PermissionRequestKt.requestPermissions(fragment, permissions, object : BaseDialogHandler() {
        override fun onGranted() {
            // Millis in the name give each call between the same two users its own channel.
            val channel = "${me.userId}_${toUser.userId}_${System.currentTimeMillis()}"
            // The profile sent is a copy with userToken emptied; me itself is unchanged.
            if (toUser.userType != 3) RtmManager.getInstance().sendInvitation(toUser.userId, channel, Gson().toJson(me.copy(userToken = "")))
            val bundle = Bundle()
            bundle.putParcelable("to_user_info", toUser)
            bundle.putString("channel", channel)
            bundle.putInt("call_status", 1)
            CallNavigator.openVideoCallOut(context, bundle)
        }

        // A denial does nothing: no call is placed and no message is shown.
        override fun onDenied() {}

        override fun onShowRationale() {}
    })
}
