package app.stat.aliyun

import android.content.Intent
import android.os.Build
import app.core.AppContextHolder
import app.stat.StatReporter
import com.global.stat.StatEntity
import com.global.stat.aliyun.StatReportService

/**
 * Sends each tracked event to the log store: as a broadcast to StatReportReceiver (Android O and later) or to
 * StatReportService, which batch and upload them.
 */
class AliyunReporter : StatReporter {
    override fun track(event: String, entity: StatEntity) {
        val context = AppContextHolder.getContext()
        val intent = Intent("com.global.zawa.stat").setPackage(context.packageName)
            .putExtra("statEntity", entity.copy(result = listOfNotNull(event, entity.result).joinToString("_")))
        // From Android O a background app may not start a service, so a broadcast is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.sendBroadcast(intent)
        } else {
            context.startService(intent.setClass(context, StatReportService::class.java))
        }
    }

    override fun logEvent(event: String, extra: String?) {}

    override fun trackRevenue(event: String, price: Double, productId: String?) {}
}
