// Stand-in for the NetEase NIM SDK (not served): the SDK's core behind AuthService, AuthServiceObserver, MsgService and MsgServiceObserve, over the stub server's im/ back end.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Login: POST im/login, then GET im/poll since the last cursor (0 for a new account) as the login sync: those messages
 * fill the sessions and unread counts without observeReceiveMessage (observeRecentContact follows SYNC_COMPLETED). Then a thread polls im/poll every second while
 * logged in; new messages go to observeReceiveMessage and observeRecentContact. Sends go to im/send (an image is first
 * uploaded through media/s3/signed/url + PUT so that its url reaches the peer); history comes from im/history.
 * The message and session state is touched on the main thread only; HTTP runs on background threads; every callback
 * and observer is posted to the main thread in order.
 */
public final class NimCore implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve {
    private static final NimCore INSTANCE = new NimCore();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /** Code of a send or download that cannot reach the back end (not logged in). */
    private static final int CODE_NOT_CONNECTED = 415;

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();
    private final ExecutorService io = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "nim-io");
        t.setDaemon(true);
        return t;
    });
    private final AtomicInteger generation = new AtomicInteger();   // each login/logout starts a new one
    volatile StatusCode status = StatusCode.UNLOGIN;
    private volatile String account;                                 // account whose state is held
    private volatile long since;                                      // poll cursor (server time)

    // main thread only
    private final Map<String, IMMessage> byUuid = new HashMap<>();
    private final Set<String> received = new HashSet<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private String chatting = MSG_CHATTING_ACCOUNT_NONE;
    private MsgAttachmentParser parser;

    private final List<Observer<LoginSyncStatus>> syncObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AttachmentProgress>> progressObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> contactObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<RecentContact>> deletedObservers = new CopyOnWriteArrayList<>();

    private NimCore() {
    }

    public static NimCore get() {
        return INSTANCE;
    }

    /** The logged-in (or last logged-in) account. */
    public String account() {
        return account;
    }

    // ---- AuthService

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        Call<LoginInfo> f = new Call<>();
        int gen = generation.incrementAndGet();
        status = StatusCode.LOGINING;
        io.execute(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("account", info.getAccount());
                body.addProperty("token", info.getToken());
                String acc = post("im/login", body).getAsJsonObject().get("account").getAsString();
                boolean same = acc.equals(account);
                List<Wire> offline = wires(get("im/poll", "account", acc, "since", same ? since : 0));
                MAIN.post(() -> {
                    if (generation.get() != gen) return;
                    if (!acc.equals(account)) reset(acc);
                    for (Wire w : offline) since = Math.max(since, w.time);
                    List<Session> changed = receive(offline, false);
                    status = StatusCode.LOGINED;
                    startPolling(gen, acc);
                    f.then = () -> {
                        // Only SYNC_COMPLETED is sent here, while the NIM SDK reports BEGIN_SYNC
                        // first.
                        dispatch(syncObservers, LoginSyncStatus.SYNC_COMPLETED);
                        notifyContacts(changed);
                    };
                    f.finish(info, 200, null);
                });
            } catch (Exception e) {
                MAIN.post(() -> {
                    if (generation.get() != gen) return;
                    status = StatusCode.UNLOGIN;
                    f.finish(null, code(e), e instanceof ServerError ? null : e);
                });
            }
        });
        return f;
    }

    @Override
    public void logout() {
        generation.incrementAndGet();
        status = StatusCode.UNLOGIN;
    }

    @Override
    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        register(syncObservers, observer, register);
    }

    private void reset(String acc) {
        account = acc;
        since = 0;
        byUuid.clear();
        received.clear();
        sessions.clear();
    }

    private void startPolling(int gen, String acc) {
        Thread t = new Thread(() -> {
            while (generation.get() == gen) {
                try {
                    Thread.sleep(1000);
                    if (generation.get() != gen) return;
                    List<Wire> ws = wires(get("im/poll", "account", acc, "since", since));
                    for (Wire w : ws) since = Math.max(since, w.time);
                    if (!ws.isEmpty()) MAIN.post(() -> {
                        if (generation.get() == gen) receive(ws, true);
                    });
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    // server unreachable for now: try again next second
                }
            }
        }, "nim-poll");
        t.setDaemon(true);
        t.start();
    }

    /** Stores polled messages (session's latest message, unread count unless it is the chatting account); the changed sessions. */
    private List<Session> receive(List<Wire> ws, boolean notify) {
        List<IMMessage> fresh = new ArrayList<>();
        List<Session> changed = new ArrayList<>();
        for (Wire w : ws) {
            if (!received.add(w.id)) continue;
            IMMessage m = toMessage(w);
            if (m == null) continue;
            fresh.add(m);
            Session s = session(m.getSessionId(), m.getSessionType());
            s.touch(m);
            if (m.getDirect() == MsgDirectionEnum.In && !MSG_CHATTING_ACCOUNT_ALL.equals(chatting)
                    && !s.id.equals(chatting)) s.unread++;
            if (!changed.contains(s)) changed.add(s);
        }
        if (notify) {
            if (!fresh.isEmpty()) dispatch(receiveObservers, fresh);
            notifyContacts(changed);
        }
        return changed;
    }

    // ---- MsgService

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage m, boolean resend) {
        // The resend flag is ignored, unlike in the NIM SDK: every call runs the full send path
        // and posts the message to im/send again.
        Call<Void> f = new Call<>();
        onMain(() -> {
            Session s = session(m.getSessionId(), m.getSessionType());
            if (m.getFromAccount() == null) m.setFromAccount(account);
            m.setDirect(MsgDirectionEnum.Out);
            m.setStatus(MsgStatusEnum.sending);
            keep(m);
            s.touch(m);
            notifyContacts(List.of(s));
            String me = account;
            // Team and other non-P2P sessions always fail here with 415, unlike the NIM SDK, which
            // sends them; the message has already been kept and shown as sending before it turns
            // to fail.
            if (status != StatusCode.LOGINED || me == null || m.getSessionType() != SessionTypeEnum.P2P) {
                sendFailed(m, s, f, CODE_NOT_CONNECTED, null);
                return;
            }
            FileAttachment file = m.getAttachment() instanceof FileAttachment ? (FileAttachment) m.getAttachment() : null;
            boolean upload = file != null && (file.getUrl() == null || file.getUrl().isEmpty());
            if (upload) {
                m.setAttachStatus(AttachStatusEnum.transferring);
                dispatch(progressObservers, new AttachmentProgress(m.getUuid(), 0, file.getSize()));
            }
            JsonObject body = new JsonObject();
            body.addProperty("id", m.getUuid());
            body.addProperty("from", me);
            body.addProperty("to", m.getSessionId());
            body.addProperty("type", m.getMsgType().name());
            body.addProperty("content", m.getContent() == null ? "" : m.getContent());
            io.execute(() -> {
                try {
                    if (upload) upload(file);
                    body.addProperty("attach", m.getAttachment() == null ? "" : m.getAttachment().toJson(true));
                    Wire w = gson.fromJson(post("im/send", body), Wire.class);
                    MAIN.post(() -> {
                        received.add(w.id);
                        m.setTime(w.time);
                        m.setStatus(MsgStatusEnum.success);
                        if (file != null) m.setAttachStatus(AttachStatusEnum.transferred);
                        if (upload) dispatch(progressObservers, new AttachmentProgress(m.getUuid(), file.getSize(), file.getSize()));
                        s.local.remove(m);
                        s.touch(m);
                        dispatch(statusObservers, m);
                        notifyContacts(List.of(s));
                        f.finish(null, 200, null);
                    });
                } catch (Exception e) {
                    MAIN.post(() -> sendFailed(m, s, f, code(e), e instanceof ServerError ? null : e));
                }
            });
        });
        return f;
    }

    private void sendFailed(IMMessage m, Session s, Call<Void> f, int code, Throwable e) {
        m.setStatus(MsgStatusEnum.fail);
        if (m.getAttachStatus() == AttachStatusEnum.transferring) m.setAttachStatus(AttachStatusEnum.fail);
        dispatch(statusObservers, m);
        notifyContacts(List.of(s));
        f.finish(null, code, e);
    }

    /** Signed-URL upload of the image's bytes; the attachment then carries the served url. */
    private void upload(FileAttachment a) throws IOException {
        app.network2.MainNetworkApi api = app.network2.MainNetworkApi.getInstance();
        Request.Builder rb = new Request.Builder().url(base() + "media/s3/signed/url");
        if (api.userId != null) rb.header("userId", api.userId);
        if (api.userToken != null) rb.header("userToken", api.userToken);
        JsonObject signed = call(rb).getAsJsonArray().get(0).getAsJsonObject();
        String ext = a.getExtension() == null || a.getExtension().isEmpty() ? "octet-stream" : a.getExtension();
        MediaType type = MediaType.get(ext.equals("octet-stream") ? "application/octet-stream" : "image/" + (ext.equals("jpg") ? "jpeg" : ext));
        call(new Request.Builder().url(signed.get("signedUrl").getAsString()).put(RequestBody.create(new File(a.getPath()), type)));
        a.setUrl(signed.get("realUrl").getAsString());
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        // Unlike the NIM SDK, which reads its local database here, this stub asks the server:
        // QUERY_OLD fetches limit messages before the anchor time, and any other direction fetches
        // up to 10000 messages of the session and pages them locally.
        return history(anchor, direction == QueryDirectionEnum.QUERY_OLD, limit, asc);
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        // The persist flag is ignored and nothing is stored locally; results always come newest
        // first because asc is passed as false.
        return history(anchor, true, limit, false);
    }

    /** Server history of the anchor's session plus its unsent local messages, older (or newer) than the anchor. */
    private InvocationFuture<List<IMMessage>> history(IMMessage anchor, boolean old, int limit, boolean asc) {
        Call<List<IMMessage>> f = new Call<>();
        String me = account, peer = anchor.getSessionId();
        long t = anchor.getTime();
        io.execute(() -> {
            try {
                List<Wire> ws = me == null ? List.of()
                        : wires(get("im/history", "account", me, "peer", peer, "before", old ? t : 0, "limit", old ? limit : 10000));
                MAIN.post(() -> {
                    if (!java.util.Objects.equals(me, account)) {
                        f.finish(new ArrayList<>(), 200, null);
                        return;
                    }
                    Session s = session(peer, anchor.getSessionType());
                    List<IMMessage> all = new ArrayList<>();
                    for (Wire w : ws) {
                        IMMessage m = toMessage(w);
                        if (m != null) all.add(m);
                    }
                    for (IMMessage m : s.local) if (!all.contains(m)) all.add(m);
                    all.removeIf(m -> m.getTime() <= s.clearedAt || m.getUuid().equals(anchor.getUuid())
                            || (old ? t > 0 && m.getTime() >= t : m.getTime() <= t));
                    all.sort(Comparator.comparingLong(IMMessage::getTime));
                    List<IMMessage> page = new ArrayList<>(old ? all.subList(Math.max(0, all.size() - limit), all.size())
                            : all.subList(0, Math.min(limit, all.size())));
                    if (!asc) java.util.Collections.reverse(page);
                    f.finish(page, 200, null);
                });
            } catch (Exception e) {
                MAIN.post(() -> f.finish(null, code(e), e instanceof ServerError ? null : e));
            }
        });
        return f;
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        onMain(() -> keep(message));
    }

    @Override
    public void updateIMMessage(IMMessage message) {
        onMain(() -> keep(message));
    }

    /** Keeps a message the server does not have yet with its session (found by history queries). */
    private void keep(IMMessage m) {
        byUuid.put(m.getUuid(), m);
        Session s = session(m.getSessionId(), m.getSessionType());
        if (m.getStatus() != MsgStatusEnum.success && !s.local.contains(m)) s.local.add(m);
    }

    @Override
    public AbortableFuture<Void> downloadAttachment(IMMessage m, boolean thumb) {
        // thumb only chooses where the file is recorded: both cases download the full file at
        // getUrl, where the NIM SDK would fetch a thumbnail for thumb.
        Call<Void> f = new Call<>();
        onMain(() -> {
            if (!(m.getAttachment() instanceof FileAttachment) || ((FileAttachment) m.getAttachment()).getUrl() == null) {
                f.finish(null, 404, null);
                return;
            }
            FileAttachment a = (FileAttachment) m.getAttachment();
            m.setAttachStatus(AttachStatusEnum.transferring);
            dispatch(statusObservers, m);
            io.execute(() -> {
                try (Response r = http.newCall(new Request.Builder().url(a.getUrl()).build()).execute()) {
                    if (!r.isSuccessful()) throw new ServerError(r.code(), "download failed");
                    String ext = a.getExtension() == null || a.getExtension().isEmpty() ? "" : "." + a.getExtension();
                    File out = File.createTempFile("nim", ext);
                    Files.write(out.toPath(), r.body().bytes());
                    MAIN.post(() -> {
                        if (thumb) a.setThumbPath(out.getPath());
                        else a.setPath(out.getPath());
                        m.setAttachStatus(AttachStatusEnum.transferred);
                        dispatch(progressObservers, new AttachmentProgress(m.getUuid(), out.length(), out.length()));
                        dispatch(statusObservers, m);
                        f.finish(null, 200, null);
                    });
                } catch (Exception e) {
                    MAIN.post(() -> {
                        m.setAttachStatus(AttachStatusEnum.fail);
                        dispatch(statusObservers, m);
                        f.finish(null, code(e), e instanceof ServerError ? null : e);
                    });
                }
            });
        });
        return f;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts(int limit) {
        // Sessions live only in memory, filled by login sync, polling and sends, so unlike the NIM
        // SDK's local database nothing survives a restart until the next login sync fetches it
        // again.
        Call<List<RecentContact>> f = new Call<>();
        onMain(() -> {
            List<Session> list = new ArrayList<>();
            for (Session s : sessions.values()) if (s.last != null) list.add(s);
            list.sort((a, b) -> Long.compare(b.last.getTime(), a.last.getTime()));
            List<RecentContact> out = new ArrayList<>();
            for (Session s : list.subList(0, Math.min(limit, list.size()))) out.add(s.snapshot());
            f.finish(out, 200, null);
        });
        return f;
    }

    @Override
    public void deleteRecentContact(RecentContact recent) {
        onMain(() -> {
            Session s = sessions.get(recent.getContactId());
            if (s == null || s.last == null) return;
            s.last = null;
            s.unread = 0;
            dispatch(deletedObservers, recent);
        });
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        onMain(() -> {
            // Unlike the NIM SDK, which deletes the local messages, this only hides them: history
            // drops anything at or before clearedAt while the server keeps it; e.g. a last message
            // at time 5000 with the clock at 4000 sets clearedAt to 5000, so that message is
            // hidden too.
            Session s = session(account, sessionType);
            s.clearedAt = Math.max(System.currentTimeMillis(), s.last == null ? 0 : s.last.getTime());
            s.local.clear();
        });
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        onMain(() -> {
            // sessionType is ignored, as every session here is keyed by account alone.
            Session s = sessions.get(account);
            if (s == null || s.unread == 0) return;
            s.unread = 0;
            notifyContacts(List.of(s));
        });
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        // Unlike the NIM SDK, which also clears the new chatting session's unread count, this only
        // records the account: the count stays until clearUnreadCount, and sessionType is ignored.
        onMain(() -> chatting = account);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        onMain(() -> this.parser = parser);
    }

    // ---- MsgServiceObserve

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        register(statusObservers, observer, register);
    }

    @Override
    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        register(progressObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        register(contactObservers, observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        register(deletedObservers, observer, register);
    }

    // ---- plumbing

    private static <T> void register(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (!register) list.remove(observer);
        else if (!list.contains(observer)) list.add(observer);
    }

    private static <T> void dispatch(List<Observer<T>> list, T value) {
        MAIN.post(() -> {
            for (Observer<T> o : list) o.onEvent(value);
        });
    }

    private void notifyContacts(List<Session> changed) {
        List<RecentContact> out = new ArrayList<>();
        for (Session s : changed) if (s.last != null) out.add(s.snapshot());
        if (!out.isEmpty()) dispatch(contactObservers, out);
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    private Session session(String id, SessionTypeEnum type) {
        return sessions.computeIfAbsent(id, k -> new Session(k, type == null ? SessionTypeEnum.P2P : type));
    }

    /** The one IMMessage object of a stored message (kept per uuid). */
    private IMMessage toMessage(Wire w) {
        IMMessage m = byUuid.get(w.id);
        if (m == null) {
            MsgTypeEnum type;
            try {
                type = MsgTypeEnum.valueOf(w.type);
            } catch (RuntimeException e) {
                return null;
            }
            boolean out = w.from.equals(account);
            m = new IMMessage(w.id, out ? w.to : w.from, SessionTypeEnum.P2P, type, w.time);
            m.setFromAccount(w.from);
            m.setDirect(out ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
            m.setContent(w.content == null ? "" : w.content);
            m.setAttachment(attachment(type, w.attach == null || w.attach.isJsonNull() ? ""
                    : w.attach.isJsonPrimitive() ? w.attach.getAsString() : w.attach.toString()));
            byUuid.put(w.id, m);
        }
        m.setTime(w.time);
        m.setStatus(MsgStatusEnum.success);
        return m;
    }

    private MsgAttachment attachment(MsgTypeEnum type, String attach) {
        try {
            if (type == MsgTypeEnum.image) return new ImageAttachment(attach);
            if (type == MsgTypeEnum.custom && parser != null && !attach.isEmpty()) return parser.parse(attach);
        } catch (RuntimeException e) {
            // an attachment that does not parse: the message is kept without it
        }
        return null;
    }

    private static String base() {
        return app.network2.MainNetworkApi.getInstance().getFormalHost();
    }

    private JsonElement post(String path, JsonObject body) throws IOException {
        return call(new Request.Builder().url(base() + path).post(RequestBody.create(gson.toJson(body), JSON)));
    }

    private JsonElement get(String path, Object... query) throws IOException {
        HttpUrl.Builder url = HttpUrl.get(base() + path).newBuilder();
        for (int i = 0; i < query.length; i += 2) url.addQueryParameter((String) query[i], String.valueOf(query[i + 1]));
        return call(new Request.Builder().url(url.build()));
    }

    /** The data of the server's {"head":{status,code,msg},"data":...} envelope, or ServerError. */
    private JsonElement call(Request.Builder request) throws IOException {
        try (Response r = http.newCall(request.build()).execute()) {
            String text = r.body() == null ? "" : r.body().string();
            JsonObject o;
            try {
                o = new JsonParser().parse(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ServerError(r.code(), "HTTP " + r.code() + ": " + text);
            }
            JsonObject head = o.getAsJsonObject("head");
            if (head != null && head.get("status").getAsInt() != 0)
                throw new ServerError(head.get("code").getAsInt(), head.get("msg").getAsString());
            return o.get("data");
        }
    }

    private List<Wire> wires(JsonElement data) {
        return gson.fromJson(data, new TypeToken<List<Wire>>() { }.getType());
    }

    private static int code(Exception e) {
        return e instanceof ServerError ? ((ServerError) e).code : 1000;
    }

    /** A message as the stub server stores it. */
    static final class Wire {
        String id, from, to, type, content;
        JsonElement attach;
        long time;
    }

    static final class ServerError extends IOException {
        private static final long serialVersionUID = 1L;
        final int code;

        ServerError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Session {
        final String id;
        final SessionTypeEnum type;
        final List<IMMessage> local = new ArrayList<>();   // messages not (yet) stored on the server
        IMMessage last;
        int unread;
        long clearedAt;

        Session(String id, SessionTypeEnum type) {
            this.id = id;
            this.type = type;
        }

        void touch(IMMessage m) {
            if (last == null || m == last || m.getTime() >= last.getTime()) last = m;
        }

        RecentContact snapshot() {
            String content = last.getMsgType() == MsgTypeEnum.text ? last.getContent()
                    : last.getMsgType() == MsgTypeEnum.image ? "[image]" : "[" + last.getMsgType().name() + "]";
            return new RecentContact(id, type, content, last.getTime(), last.getUuid(), unread, last.getStatus());
        }
    }

    /** A pending result: finished once, delivered once on the main thread to the callback set before or after. */
    static final class Call<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done, delivered, aborted;
        private T result;
        private int code;
        private Throwable error;
        Runnable then;   // main thread: runs after the callback (or at finish when none is set yet)

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            if (done) MAIN.post(this::deliver);
        }

        @Override
        public synchronized boolean abort() {
            if (done) return false;
            aborted = true;
            return true;
        }

        void finish(T result, int code, Throwable error) {
            synchronized (this) {
                if (done) return;
                done = true;
                this.result = result;
                this.code = code;
                this.error = error;
            }
            MAIN.post(this::deliver);
        }

        private void deliver() {
            RequestCallback<T> cb;
            synchronized (this) {
                if (aborted || delivered) return;
                cb = callback;
                delivered = cb != null;
            }
            if (cb != null) {
                if (error != null) cb.onException(error);
                else if (code != 200) cb.onFailed(code);
                else cb.onSuccess(result);
            }
            Runnable t = then;
            then = null;
            if (t != null) t.run();
        }
    }
}
