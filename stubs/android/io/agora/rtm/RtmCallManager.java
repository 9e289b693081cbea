// Stand-in for Agora RTM (not served): sends, cancels and answers call invitations through the stub server (rtm/invite, rtm/cancel, rtm/answer).
package io.agora.rtm;

import com.google.gson.JsonObject;
import io.agora.StubHttp;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Each call runs on the client's thread; its callback and the listener are called there, in the order of events. */
public class RtmCallManager {
    private final RtmClient client;
    private volatile RtmCallEventListener listener;
    private final Map<String, Local> sent = new ConcurrentHashMap<>();       // pending, by invitation id
    private final Map<String, Remote> received = new ConcurrentHashMap<>();  // pending, by invitation id

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new Local(calleeId);
    }

    /** POST rtm/invite {from, to, channel, content}; onLocalInvitationReceivedByPeer once the server holds it for the callee. */
    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        Local inv = (Local) invitation;
        client.worker.execute(() -> {
            try {
                String me = loggedIn();
                JsonObject data = StubHttp.post("rtm/invite", StubHttp.obj("from", me, "to", inv.calleeId,
                        "channel", inv.channelId, "content", inv.content)).getAsJsonObject();
                inv.id = data.get("id").getAsString();
                sent.put(inv.id, inv);
                ok(callback);
                RtmCallEventListener l = listener;
                if (l != null) l.onLocalInvitationReceivedByPeer(inv);
            } catch (StubHttp.Failure f) {
                fail(callback, f);
                RtmCallEventListener l = listener;
                if (l != null) l.onLocalInvitationFailure(inv, f.code);
            }
        });
    }

    /** POST rtm/cancel {id}; then onLocalInvitationCanceled. */
    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        Local inv = (Local) invitation;
        client.worker.execute(() -> {
            try {
                loggedIn();
                if (inv.id == null) throw new StubHttp.Failure(404, "invitation was not sent");
                StubHttp.post("rtm/cancel", StubHttp.obj("id", inv.id));
                sent.remove(inv.id);
                ok(callback);
                RtmCallEventListener l = listener;
                if (l != null) l.onLocalInvitationCanceled(inv);
            } catch (StubHttp.Failure f) {
                fail(callback, f);
            }
        });
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer((Remote) invitation, true, callback);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer((Remote) invitation, false, callback);
    }

    /** POST rtm/answer {id, accept}; then onRemoteInvitationAccepted/Refused, or onRemoteInvitationFailure (e.g. 409: the caller canceled). */
    private void answer(Remote inv, boolean accept, ResultCallback<Void> callback) {
        client.worker.execute(() -> {
            try {
                loggedIn();
                StubHttp.post("rtm/answer", StubHttp.obj("id", inv.id, "accept", accept));
                received.remove(inv.id);
                ok(callback);
                RtmCallEventListener l = listener;
                if (l != null) {
                    if (accept) l.onRemoteInvitationAccepted(inv);
                    else l.onRemoteInvitationRefused(inv);
                }
            } catch (StubHttp.Failure f) {
                received.remove(inv.id);
                fail(callback, f);
                RtmCallEventListener l = listener;
                if (l != null) l.onRemoteInvitationFailure(inv, f.code);
            }
        });
    }

    /** An rtm/poll event {type, id, from, to, channel, content, time} for the logged-in user {@code me}. */
    void onEvent(String me, JsonObject e) {
        String id = text(e, "id");
        RtmCallEventListener l = listener;
        switch (text(e, "type")) {
            case "invited": {
                if (!me.equals(text(e, "to"))) return;
                Remote inv = new Remote(id, text(e, "from"), text(e, "channel"), text(e, "content"));
                received.put(id, inv);
                if (l != null) l.onRemoteInvitationReceived(inv);
                return;
            }
            case "canceled": {
                Remote inv = received.remove(id);
                if (inv != null && l != null) l.onRemoteInvitationCanceled(inv);
                return;
            }
            case "accepted":
            case "refused": {
                Local inv = sent.remove(id);
                if (inv == null || l == null) return;
                // The response passed here is always empty, because this stub carries no answer
                // text; in the Agora SDK it is the response string the callee set on its remote
                // invitation before answering.
                if (text(e, "type").equals("accepted")) l.onLocalInvitationAccepted(inv, "");
                else l.onLocalInvitationRefused(inv, "");
                return;
            }
            default:
        }
    }

    void clear() {
        sent.clear();
        received.clear();
    }

    private String loggedIn() throws StubHttp.Failure {
        String me = client.uid;
        if (me == null) throw new StubHttp.Failure(401, "not logged in");
        return me;
    }

    private static void ok(ResultCallback<Void> callback) {
        if (callback != null) callback.onSuccess(null);
    }

    private static void fail(ResultCallback<Void> callback, StubHttp.Failure f) {
        if (callback != null) callback.onFailure(new ErrorInfo(f.code, f.getMessage()));
    }

    private static String text(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static final class Local implements LocalInvitation {
        final String calleeId;
        volatile String content, channelId, id;

        Local(String calleeId) {
            this.calleeId = calleeId;
        }

        @Override public String getCalleeId() { return calleeId; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public String getChannelId() { return channelId; }
        @Override public void setChannelId(String channelId) { this.channelId = channelId; }
    }

    private static final class Remote implements RemoteInvitation {
        final String id, callerId, channelId, content;

        Remote(String id, String callerId, String channelId, String content) {
            this.id = id;
            this.callerId = callerId;
            this.channelId = channelId;
            this.content = content;
        }

        @Override public String getCallerId() { return callerId; }
        @Override public String getContent() { return content; }
        @Override public String getChannelId() { return channelId; }
    }
}
