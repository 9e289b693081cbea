package com.global.zawa.call

import android.os.Bundle
import app.call.CallConstants
import app.call.CallNavigator
import app.call.api.CallControl
import app.core.ActivityTracker
import app.core.AppContextHolder
import app.core.Logger
import com.global.repository.user.data.UserInfo
import com.google.gson.Gson
import io.agora.rtm.ErrorInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmCallManager
import io.agora.rtm.RtmClient
import lib.common.base.util.thread.AppExecutors
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Call signalling (Agora RTM): login, the invitation of an outgoing call, the answer to an incoming one. Every event
 * reaches the listeners on the main thread; an invitation from another account opens the incoming-call screen, or
 * waits as [pendingCallBundle] while the app is in the background.
 */
class RtmManager private constructor() {

    /**
     * Copy-on-write, so a listener may add or remove itself while an event is being handed out.
     */
    private val listeners = CopyOnWriteArrayList<RtmCallEventListener>()
    /**
     * Made on first use; the dispatcher is set here once, so every call event passes through it.
     */
    private val client: RtmClient by lazy {
        RtmClient.createInstance(AppContextHolder.getContext(), CallConstants.AGORA_APP_ID) { state, reason ->
            Logger.log("rtm", "connection state $state reason $reason")
        }.also { it.rtmCallManager.setEventListener(EventDispatcher()) }
    }
    private val callManager: RtmCallManager get() = client.rtmCallManager
    private var localInvitation: LocalInvitation? = null
    private var remoteInvitation: RemoteInvitation? = null
    private var acceptListener: CallControl? = null

    /** An incoming call that arrived while the app was in the background; opened when a screen resumes. */
    var pendingCallBundle: Bundle? = null

    fun login(token: String, userId: String, callback: ResultCallback<Void>? = null) {
        client.login(token, userId, callback)
    }

    fun addListener(listener: RtmCallEventListener) {
        // Adding the same listener twice still delivers each event to it once.
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: RtmCallEventListener) {
        listeners.remove(listener)
    }

    /** Told (onCallAccepted) when the incoming call has been accepted. */
    fun setAcceptListener(listener: CallControl?) {
        acceptListener = listener
    }

    /** Invites [calleeId] to [channel]; [content] is the caller's user info as JSON. */
    fun sendInvitation(calleeId: String, channel: String, content: String) {
        val invitation = callManager.createLocalInvitation(calleeId)
        invitation.channelId = channel
        invitation.content = content
        // Kept for cancelCall; a second send replaces it.
        localInvitation = invitation
        callManager.sendLocalInvitation(invitation, null)
    }

    fun cancelCall() {
        localInvitation?.let { callManager.cancelLocalInvitation(it, null) }
        // Cleared even when no invitation was pending.
        localInvitation = null
    }

    /** Accepts the incoming invitation; a call with none (strategy) counts as accepted at once. */
    fun acceptCall() {
        val invitation = remoteInvitation
        // Taken before accepting, so a second acceptCall finds none.
        remoteInvitation = null
        if (invitation == null) {
            acceptListener?.onCallAccepted()
            return
        }
        callManager.acceptRemoteInvitation(invitation, object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
                acceptListener?.onCallAccepted()
            }

            // The accept listener is not told of a failure.
            override fun onFailure(errorInfo: ErrorInfo) {
                Logger.log("rtm", "accept failed: ${errorInfo.errorDescription}")
            }
        })
    }

    fun refuseCall() {
        remoteInvitation?.let { callManager.refuseRemoteInvitation(it, null) }
        remoteInvitation = null
    }

    /** Forgets the invitations and the accept listener of the call that ended. */
    fun reset() {
        localInvitation = null
        remoteInvitation = null
        acceptListener = null
    }

    private fun openIncomingCall(invitation: RemoteInvitation) {
        // Kept for acceptCall or refuseCall.
        remoteInvitation = invitation
        // Content that is not user JSON gives a user with only the caller's id.
        val caller = try {
            Gson().fromJson(invitation.content, UserInfo::class.java)
        } catch (e: RuntimeException) {
            null
        } ?: UserInfo(userId = invitation.callerId)
        // The id always comes from the signalling caller, whatever the content says.
        caller.userId = invitation.callerId
        val bundle = Bundle()
        bundle.putParcelable("to_user_info", caller)
        bundle.putString("channel", invitation.channelId)
        bundle.putInt("call_status", 2)
        // In the background the screen is not opened; the bundle waits for the next screen to
        // resume.
        if (ActivityTracker.getInstance().inBackground) {
            pendingCallBundle = bundle
        } else {
            CallNavigator.openVideoCallIn(AppContextHolder.getContext(), bundle)
        }
    }

    /** Hands the SDK's events (its own thread) to the listeners on the main thread. */
    private inner class EventDispatcher : RtmCallEventListener {
        private fun dispatch(event: (RtmCallEventListener) -> Unit) {
            AppExecutors.main().execute { listeners.forEach(event) }
        }

        override fun onLocalInvitationReceivedByPeer(invitation: LocalInvitation) =
            dispatch { it.onLocalInvitationReceivedByPeer(invitation) }

        override fun onLocalInvitationAccepted(invitation: LocalInvitation, response: String) =
            dispatch { it.onLocalInvitationAccepted(invitation, response) }

        override fun onLocalInvitationRefused(invitation: LocalInvitation, response: String) =
            dispatch { it.onLocalInvitationRefused(invitation, response) }

        override fun onLocalInvitationCanceled(invitation: LocalInvitation) =
            dispatch { it.onLocalInvitationCanceled(invitation) }

        override fun onLocalInvitationFailure(invitation: LocalInvitation, errorCode: Int) =
            dispatch { it.onLocalInvitationFailure(invitation, errorCode) }

        override fun onRemoteInvitationReceived(invitation: RemoteInvitation) {
            // Queued before the listeners hear of the invitation.
            AppExecutors.main().execute { openIncomingCall(invitation) }
            dispatch { it.onRemoteInvitationReceived(invitation) }
        }

        override fun onRemoteInvitationAccepted(invitation: RemoteInvitation) =
            dispatch { it.onRemoteInvitationAccepted(invitation) }

        override fun onRemoteInvitationRefused(invitation: RemoteInvitation) =
            dispatch { it.onRemoteInvitationRefused(invitation) }

        override fun onRemoteInvitationCanceled(invitation: RemoteInvitation) =
            dispatch { it.onRemoteInvitationCanceled(invitation) }

        override fun onRemoteInvitationFailure(invitation: RemoteInvitation, errorCode: Int) =
            dispatch { it.onRemoteInvitationFailure(invitation, errorCode) }
    }

    companion object {
        /**
         * One manager for the whole process, made on first use.
         */
        val lazyInstance: RtmManager by lazy { RtmManager() }

        fun getInstance() = lazyInstance
    }
}
