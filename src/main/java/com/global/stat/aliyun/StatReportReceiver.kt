/*
 * Receives in-app broadcasts carrying a StatEntity and passes each one to its own
 * AliyunStatManager for saving. Callers share the instance from getInstance and must call register
 * on it before anything arrives. onReceive checks the same action string that register uses.
 */
package com.global.stat.aliyun

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import app.core.AppContextHolder
import com.global.stat.StatEntity

class StatReportReceiver : BroadcastReceiver() {

    private val statManager = AliyunStatManager()

    companion object {

        // The synchronized lazy keeps a single receiver, and so a single statManager, across
        // threads.
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            StatReportReceiver()
        }

        fun getInstance() = lazyInstance.value
    }

    fun register() {
        val filter = IntentFilter()
        filter.addAction("com.global.zawa.stat")
        val context = AppContextHolder.getContext()
        // On API 33 and above, this flag keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            // only senders with the app's signature permission (the app itself) reach it
            context.registerReceiver(this, filter, context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && TextUtils.equals(intent.action, "com.global.zawa.stat")) {
            // Broadcasts that lack a statEntity extra are ignored.
            val entity = intent.getParcelableExtra<StatEntity>("statEntity")
            if (entity != null) {
                statManager.saveStat(entity)
            }
        }
    }
}
