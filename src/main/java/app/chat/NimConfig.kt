package app.chat

import android.app.Application
import app.core.Logger
import com.global.nimlib.attachment.CustomAttachParser
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService

/**
 * Set-up of the IM SDK for the app's process, and the report of IM login results.
 */
object NimConfig {
    /**
     * Set by init and null before it runs.
     */
    var application: Application? = null
        private set

    fun init(app: Application, mainProcess: Boolean, debug: Boolean) {
        application = app
        Logger.log("NimConfig", "init, main process = $mainProcess, debug = $debug")
        // Only the main process registers the attachment parser. Other processes keep just the
        // application reference.
        if (mainProcess) initSdk()
    }

    /** The IM replacement keeps no native state, so its set-up is only the registration of the app's parts. */
    fun initSdk() {
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
        Logger.log("NimConfig", "IM SDK ready")
    }

    /** Reports an IM login result code (0 = success). */
    fun onLoginResult(code: Int) {
        Logger.log("NimConfig", "IM login result = $code")
    }
}
