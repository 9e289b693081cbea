package app.call

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.global.zawa.call.ui.VideoCallInActivity
import com.global.zawa.call.ui.VideoCallOutActivity
import com.global.zawa.payment.PaymentActivity

/** Opens the call screens and the payment page the calls lead to. */
object CallNavigator {

    /** The incoming-call screen for [bundle] (to_user_info, channel, call_status). */
    fun openVideoCallIn(context: Context, bundle: Bundle) = open(context, VideoCallInActivity::class.java, bundle)

    /** The outgoing-call screen for [bundle] (to_user_info, channel, call_status). */
    fun openVideoCallOut(context: Context, bundle: Bundle) = open(context, VideoCallOutActivity::class.java, bundle)

    /** The VIP page ([vip]) or the coin page. */
    @JvmOverloads
    fun openPayment(context: Context, vip: Boolean, from: String = "call") {
        // The "name" extra picks the page, "vip" or "gold". "from" is passed on as given, "call"
        // by default.
        val intent = Intent(context, PaymentActivity::class.java)
            .putExtra("name", if (vip) "vip" else "gold")
            .putExtra("from", from)
        // A non-activity context, such as the application or a service, cannot start an activity
        // without NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun open(context: Context, cls: Class<out Activity>, bundle: Bundle) {
        // The whole bundle travels under the single extra "key_bundle".
        val intent = Intent(context, cls).putExtra("key_bundle", bundle)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
