/*
 * Wraps a single process-wide Agora RtcEngine. init creates it once with the internal event
 * handler, the other methods pass calls through to it, and destroy releases it. Engine callbacks
 * fan out to each registered CallEventListener. The listener list is copy-on-write, so adding or
 * removing a listener during a callback does not disturb the iteration already running. Before
 * init or after destroy, every pass-through call does nothing because engine is null.
 */
package com.global.zawa.call

import android.view.SurfaceView
import app.call.CallConstants
import app.call.CallEventListener
import app.core.AppContextHolder
import app.core.Logger
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The video engine of a call (Agora RTC): one engine from [init] to [destroy]; its events reach the
 * [CallEventListener]s on the engine's own thread.
 */
class VideoCallManager private constructor() {

    private val listeners = CopyOnWriteArrayList<CallEventListener>()
    private var engine: RtcEngine? = null

    private val handler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            Logger.log("rtc", "joined $channel as $uid")
            listeners.forEach { it.onJoinedChannel() }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) = listeners.forEach { it.onUserOnline(uid) }

        // The decoded width and height are dropped: listeners get the uid, zero as the second and
        // fourth arguments, and the elapsed time.
        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) =
            listeners.forEach { it.onRemoteVideoStarted(uid, 0, elapsed, 0) }

        override fun onUserOffline(uid: Int, reason: Int) = listeners.forEach { it.onRemoteUserLeft() }

        override fun onLeaveChannel(stats: RtcStats) = listeners.forEach { it.onLeaveChannel() }

        override fun onConnectionLost() = listeners.forEach { it.onConnectionLost() }
    }

    fun init() {
        // The engine is created only while the field is null, so a second init keeps the existing
        // engine and its handler.
        if (engine == null) engine = RtcEngine.create(AppContextHolder.getContext(), CallConstants.AGORA_APP_ID, handler)
    }

    fun addEventHandler(listener: CallEventListener) {
        // addIfAbsent stops a listener from being registered twice, which would deliver each event
        // to it twice.
        listeners.addIfAbsent(listener)
    }

    fun removeEventHandler(listener: CallEventListener) {
        listeners.remove(listener)
    }

    fun enableVideo() {
        engine?.enableVideo()
    }

    fun setupLocalVideo(view: SurfaceView) {
        // RENDER_MODE_HIDDEN fills the view and crops the video to keep its aspect ratio.
        engine?.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0))
    }

    fun setupRemoteVideo(view: SurfaceView, uid: Int) {
        engine?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    fun joinChannel(token: String, channelName: String, optionalInfo: String?, uid: Int) {
        engine?.joinChannel(token, channelName, optionalInfo, uid)
    }

    fun leaveChannel() {
        engine?.leaveChannel()
    }

    fun switchCamera() {
        engine?.switchCamera()
    }

    fun destroy() {
        // The field is cleared before the static RtcEngine.destroy, so a later init builds a fresh
        // engine.
        engine = null
        RtcEngine.destroy()
    }

    companion object {
        val lazyInstance: VideoCallManager by lazy { VideoCallManager() }

        fun getInstance() = lazyInstance
    }
}
