/*
 * Queues statistics events in memory and sends them in batches through an Aliyun log producer,
 * adding shared device and app fields to each log. Callers add events with saveStat, and a handler
 * thread runs a tick every 15 seconds. saveStat also starts a report early once 30 events are
 * queued. Each tick sends at most 100 events, and only while a token is held and not expired;
 * otherwise it starts a token fetch and retries on the next tick. A successful fetch builds the
 * producer config and client once, and later fetches only refresh the credentials. When a tick
 * finds the queue empty, the thread goes idle and a flush callback fires 30 seconds later unless a
 * new event arrives first.
 */
package com.global.stat.aliyun

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.text.TextUtils
import app.core.base.net.NetUtils
import app.core.AppContextHolder
import app.core.Logger
import app.core.PreferenceStore
import lib.common.base.util.thread.AppExecutors
import com.global.net.base.KResult
import app.stat.StatManager
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerCallback
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerResult
import com.global.stat.StatEntity
import com.global.stat.request.StatRequest
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AliyunStatManager {
    private var reportListener: ReportListener? = null
    private var logProducerConfig: LogProducerConfig? = null
    private var logProducerClient: LogProducerClient? = null
    private var tokenData: TokenData? = null
    private var lastTokenTime = 0L
    /**
     * Written on an IO executor by collectDeviceInfo and read by reportStats on other threads,
     * hence the concurrent map; its entries are appended to every log.
     */
    private var extraParams = ConcurrentHashMap<String, String>()
    private val statRequest by lazy { StatRequest() }
    /**
     * Pending events: saveStat appends to the end, and prepareReportStat takes up to 100 from the
     * front while holding the list's own lock.
     */
    private val statEntities: MutableList<StatEntity> =
        Collections.synchronizedList(ArrayList<StatEntity>())
    /**
     * True after a tick found the queue empty and scheduled no further tick; the compareAndSet in
     * saveStat flips it back to false so only one caller re-arms the timer.
     */
    private val idle = AtomicBoolean(false)
    /**
     * Keeps a single token fetch in flight; it is cleared when the fetch ends, and on success only
     * after the client has been set up.
     */
    private val tokenUpdating = AtomicBoolean(false)

    private lateinit var serviceHandler: Handler
    private lateinit var timerRunnable: TimerRunnable
    private lateinit var stopTimerRunnable: StopTimerRunnable
    private lateinit var handlerThread: HandlerThread

    /**
     * The handler must exist before saveStat runs, because saveStat posts to serviceHandler; the
     * first tick comes 15 seconds after construction.
     */
    init {
        updateToken()
        collectDeviceInfo()
        startHandlerThread()
    }

    fun collectDeviceInfo() {
        AppExecutors.io().execute {
            val statConfig = StatManager.getStatConfig()
            if (statConfig != null) {
                extraParams["pkg"] = statConfig.packageName
                extraParams["env"] = if (statConfig.isDebug) "dev" else "release"
                extraParams["channel"] = statConfig.channel
                extraParams["version"] = statConfig.versionName
                extraParams["platform"] = "android"
                extraParams["language"] = statConfig.language
            }
            extraParams["brand"] = Build.MANUFACTURER.lowercase()
            extraParams["model"] = Build.MODEL.lowercase()
            extraParams["density"] = NetUtils.getIns().density
            extraParams["sdk"] = NetUtils.getIns().sdkVersion
            extraParams["activate"] =
                PreferenceStore.get("zawa_config").getLong("activate", 0).toString()
            extraParams["uid"] = PreferenceStore.get(
                "zawa_config"
            ).getString("user_id") ?: ""
            // A failure to read the advertising ID is ignored, which leaves m2 unset so it is
            // never added to logs.
            try {
                val adInfo = AdvertisingIdClient
                    .getAdvertisingIdInfo(AppContextHolder.getContext())
                extraParams["m2"] = adInfo.id ?: ""
            } catch (e: Exception) {
            }
        }
    }

    fun startHandlerThread() {
        timerRunnable = TimerRunnable()
        stopTimerRunnable = StopTimerRunnable()
        handlerThread = HandlerThread("StatManager", Process.THREAD_PRIORITY_BACKGROUND)
        handlerThread.start()
        serviceHandler = Handler(handlerThread.looper)
        serviceHandler.postDelayed(timerRunnable, 15000L)
    }

    /**
     * Runs on the handler thread from a tick, or on the caller's thread from saveStat. Both
     * pending runnables are cancelled first, so each branch below reschedules exactly one of them.
     */
    private fun prepareReportStat() {
        serviceHandler.removeCallbacks(timerRunnable)
        serviceHandler.removeCallbacks(stopTimerRunnable)
        if (statEntities.isEmpty()) {
            Logger.log("StatManager", "prepareReportStat, statEntities empty prepare stop")
            serviceHandler.postDelayed(stopTimerRunnable, 30000L)
            idle.set(true)
            return
        }
        // Without a token, a fetch is started and the queue is left intact for the next tick.
        val token = tokenData
        if (token == null) {
            updateToken()
            serviceHandler.postDelayed(timerRunnable, 15000L)
            return
        }
        // expireTime is in seconds and diffTime adjusts the device clock. For example, expireTime
        // 1000 means 1,000,000 ms, so the token counts as expired once currentTimeMillis minus
        // diffTime passes that value. A zero or negative expireTime never expires.
        if (token.expireTime > 0 && token.expireTime * 1000 < System.currentTimeMillis() - token.diffTime) {
            Logger.log("StatManager", "prepareReportStat, token expired")
            updateToken()
            serviceHandler.postDelayed(timerRunnable, 15000L)
            return
        }
        synchronized(statEntities) {
            val statCount = statEntities.size
            // Caps a batch at 100 events: with 130 queued, 100 are sent now and 30 wait for the
            // next tick 15 seconds later.
            val newStats: ArrayList<StatEntity> = if (statCount >= 100) {
                ArrayList(statEntities.subList(0, 100))
            } else {
                ArrayList(statEntities.subList(0, statCount))
            }
            statEntities.removeAll(newStats)
            reportStats(newStats, token.diffTime)
        }
        serviceHandler.postDelayed(timerRunnable, 15000L)
        Logger.log("StatManager", "prepareReportStat, check next")
    }

    private fun reportStats(stats: ArrayList<StatEntity>, diffTime: Long) {
        // activate may still be empty if collectDeviceInfo has not finished yet, so it is read
        // again here.
        if (TextUtils.isEmpty(extraParams["activate"])) {
            extraParams["activate"] =
                PreferenceStore.get("zawa_config")
                    .getLong("activate", 0).toString()
        }
        for (entity in stats) {
            val log = Log()
            for ((key, value) in entity.params) {
                if ("createTime" == key) {
                    // createTime is shifted by the token's time difference
                    try {
                        // A createTime that is not a number is left out of the log rather than
                        // sent unshifted.
                        val createTime = java.lang.Long.parseLong(value)
                        log.putContent("createTime", (createTime - diffTime).toString())
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                } else {
                    log.putContent(key, value)
                }
            }
            // Extra fields are added after the event's own fields, and empty values are skipped.
            for ((key, value) in extraParams) {
                if (!TextUtils.isEmpty(value)) {
                    log.putContent(key, value)
                }
            }
            logProducerClient?.addLog(log)
        }
        Logger.log("StatManager", "doReportStat, size = ${stats.size}")
    }

    /**
     * Only the periodic timer is removed; once the looper quits, later posts from saveStat or
     * prepareReportStat are not run.
     */
    fun stopHandlerThread() {
        serviceHandler.removeCallbacks(timerRunnable)
        handlerThread.quit()
    }

    fun saveStat(statEntity: StatEntity) {
        statEntities.add(statEntity)
        serviceHandler.removeCallbacks(stopTimerRunnable)
        Logger.log("StatManager", "saveStat, size = ${statEntities.size}")
        // Reaching 30 queued events sends a report at once instead of waiting for the next tick.
        if (statEntities.size >= 30) {
            prepareReportStat()
        } else {
            if (idle.compareAndSet(true, false)) {
                serviceHandler.postDelayed(timerRunnable, 15000L)
            }
        }
    }

    fun setReportListener(listener: ReportListener?) {
        this.reportListener = listener!!
    }

    /**
     * The first successful token builds the config from the token's endpoint, project, logstore
     * and credentials; later tokens only swap new credentials into the existing config.
     */
    private fun updateLogProducerConfig(data: TokenData) {
        data.utcToLocal()
        Logger.log("StatManager", "updateLogProducerConfig, logProducerConfig is null : ${logProducerConfig == null}")
        if (logProducerConfig == null) {
            logProducerConfig = LogProducerConfig(
                data.endpoint,
                data.logProject,
                data.logstore,
                data.credentials.accessKeyId,
                data.credentials.accessKeySecret,
                data.credentials.securityToken
            )
            logProducerConfig?.apply {
                setTopic("androidTopic") //主题
                setPacketLogBytes(1048576)
                setPacketLogCount(1024)
                setPacketTimeout(3000)
                setMaxBufferLimit(67108864)
                setSendThreadCount(1)
                // With persistence on, pending logs are kept in log.dat in the app's files
                // directory.
                setPersistent(1)
                setPersistentFilePath("${AppContextHolder.getContext().filesDir}/log.dat")
                setPersistentForceFlush(1)
                setPersistentMaxFileCount(10) // maximum number of files you can reserve
                setPersistentMaxFileSize(1048576)
                setPersistentMaxLogCount(65536)
                setConnectTimeoutSec(10)
                setSendTimeoutSec(15)
                setDestroyFlusherWaitSec(2)
                setDestroySenderWaitSec(2)
                setCompressType(1)
                setNtpTimeOffset(3)
                setMaxLogDelayTime(604800)
                setDropDelayLog(0)
                setDropUnauthorizedLog(0)
            }
        } else {
            logProducerConfig?.resetSecurityToken(
                data.credentials.accessKeyId,
                data.credentials.accessKeySecret,
                data.credentials.securityToken
            )
        }
    }

    /**
     * Ignored while a fetch is running or within 5 seconds of the last completed fetch, which
     * limits repeated calls from ticks and failed sends.
     */
    private fun updateToken() {
        if (!tokenUpdating.compareAndSet(false, true)) {
            return
        }
        if (System.currentTimeMillis() - lastTokenTime < 5000L) {
            tokenUpdating.set(false)
            return
        }
        // Cleared so that prepareReportStat stops reporting with the old token while the new one
        // is fetched.
        tokenData = null
        GlobalScope.launch(Dispatchers.IO) {
            val result = statRequest.getAliyunToken()
            Logger.log("StatManager", "updateToken : result = ${if (result is KResult.Success) "successful" else "fail"}")
            lastTokenTime = System.currentTimeMillis()
            if (result is KResult.Success) {
                // The token and producer objects are assigned on the main thread; the client is
                // created only once and shares the config object updated just above.
                withContext(Dispatchers.Main) {
                    tokenData = result.data
                    updateLogProducerConfig(result.data)
                    if (logProducerClient == null) {
                        logProducerClient =
                            LogProducerClient(logProducerConfig, object : LogProducerCallback {
                                override fun onCall(
                                    resultCode: Int,
                                    reqId: String?,
                                    errorMessage: String?,
                                    logBytes: Int,
                                    compressedBytes: Int
                                ) {
                                    // Any non-zero send result asks for a new token, subject to
                                    // the throttle in updateToken.
                                    if (resultCode != 0) {
                                        updateToken()
                                    }
                                    Logger.log(
                                        "StatManager",
                                        "resultCode=" +
                                                LogProducerResult.fromInt(resultCode) +
                                                ",reqId=" +
                                                reqId +
                                                ",errorMessage=" +
                                                errorMessage +
                                                ",logBytes=" +
                                                logBytes +
                                                ",compressedBytes=" +
                                                compressedBytes
                                    )
                                }
                            })
                    }
                    tokenUpdating.set(false)
                }
            } else {
                tokenUpdating.set(false)
            }
        }
    }

    interface ReportListener {
        fun onFlush()
    }

    inner class TimerRunnable : Runnable {
        override fun run() {
            Logger.log("StatManager", "on StatTimerRunnable start")
            prepareReportStat()
        }
    }

    /**
     * Posted 30 seconds after a tick finds the queue empty, and cancelled by saveStat or the next
     * prepareReportStat, so onFlush only fires after a quiet period.
     */
    inner class StopTimerRunnable : Runnable {
        override fun run() {
            reportListener?.onFlush()
        }
    }
}
