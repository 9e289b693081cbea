// Stand-in for the Zawa app's own server, in memory: app API, uploads, web pages, and the back ends of the IM, call-signalling and log stand-ins.
package com.global.zawa.stub;

/*
 * Plain JDK HTTP server (com.sun.net.httpserver) + Gson, on 127.0.0.1 only. State lives in memory; the anchors come from
 * anchors.json (next to this class on the class path) at start. Nothing is persisted. start(0) takes a free port;
 * shared() and main() use system property zawa.server.port (default 18080).
 *
 * Envelope of every JSON answer: {"head":{"status":0,"code":0,"msg":""},"data":...}. An error has status 1, a code and
 * a msg (HTTP 200, so that the app's converter reads it; unknown path and file errors also set the HTTP status):
 * 400 bad or missing parameter, 401 login required / wrong token, 302 wrong IM account or token, 404 unknown user,
 * order, invitation or file, 402 card declined, 403 bad upload signature, 409 wrong state (already registered,
 * invitation answered).
 * CommonRemoteData, which the code reads only through valid(), is sent as {"success":true|false}.
 * [U] = needs a user: request headers userId + userToken (userToken comes from user/login). Paths are relative to url().
 * Paths the code does not name, chosen here: user/detail (BaseApi.getUserDetail), stat/token (TokenApi.getToken),
 * payment/products, payment/methods, payment/order, payment/verify (the missing BillInterface), payment/web,
 * payment/web/pay, files/..., logstore, and everything under im/, rtm/, rtc/join|leave|members.
 *
 * UserInfo as sent: userId, id (int, Agora uid), originUserId ("" or LiveHub id of userType 3), nickname, age, gender
 * (1 male, 2 female), bio, charge (coins per minute), userLevel (2 = VIP), userType (1 user, 2 anchor, 3 LiveHub anchor),
 * profilePhoto, imageUrls [url], videos [{videoUrl, coverUrl}], goldenCoin, height, weight, registered, followedStatus
 * (1 when the caller follows this user); user/login adds userToken.
 *
 * App API (Retrofit interfaces; JSON bodies)
 *  GET  sys/am                      -                          ConfigData {auditMode} (false at start)
 *  POST sys/am                      {auditMode}                sets it (for tests); answers {auditMode}
 *  POST user/bootApp                no body                    {success}
 *  POST user/login                  {loginUserId, loginToken, loginType, nickName}  UserInfo + userToken; a Facebook id
 *                                   seen first makes a user with registered=false (new users start with 100 coins)
 *  POST user/register       [U]     {nickName, age>=18, gender 1|2, profilePhoto?} {success}; sets registered=true
 *  GET  user/detail         [U]     ?userId                    UserInfo
 *  POST user/follow         [U]     {followedUserId, actionType 1 follow | 2 unfollow}  {success}
 *  GET  user/followed/list  [U]     ?pageIndex (0-based) &pageSize &type (ignored)  FollowerRemoteData {totalCount,
 *                                   followedUsers [UserInfo]}: the users who follow the caller, newest first. This
 *                                   answer also carries top-level code 0 and msg "" (FollowedListApi reads BaseRemoteData).
 *  GET  user/girl           [U]     -                          UserInfo of a random anchor
 *  POST user/update         [U]     {nickName?, age?, gender?, height?, weight?, bio?, profilePhoto?}  {success}
 *  POST user/imagevideo/add [U]     {type:1, imageUrl} | {type:2, videoUrl, videoCoverUrl}  {success}
 *  POST user/imagevideo/delete [U]  {type 1|2, url (image url, or the video's videoUrl or coverUrl)}  {success: found}
 *  GET  user/balance        [U]     -                          BalanceRemoteData {goldenCoin}
 *  GET  media/s3/signed/url [U]     -                          [PreSignedRemodeData {signedUrl, realUrl}] (one)
 *  PUT  files/KEY?signature=S       raw bytes (Content-Type kept)  data null; signedUrl is usable once
 *  GET  files/KEY                   -                          the stored bytes (uploads, and seed placeholders)
 *  GET  yx/token            [U]     -                          YXRemoteData {yxToken}; the IM account is the userId
 *  GET  rec/list/default    [U]     ?pageIndex &pageSize       PopUserRemoteData {userList [UserInfo], hasMore}: anchors,
 *                                   items pageIndex*pageSize ... +pageSize (the app asks 0/20, then 2/10, 3/10, ...)
 *  GET  agora/token         [U]     ?tokenType 1 RTC|2 RTM &channelName  AgoraTokenData {token}; the RTM token is kept
 *                                   per user and is what rtm/login accepts; an RTC token is fresh each time, unchecked
 *  POST rtc/createChannel   [U]     {callUserId, callAgoraUid, answerUserId, answerAgoraUid, channelName}  {success}
 *  POST rtc/destroyChannel  [U]     {channelName, reason}      {success: channel was open}. Bills the call: the ordinary
 *                                   user (userType 1) of the two pays the anchor's charge for each started minute
 *                                   (minutes = elapsed/60s + 1, as the app counts), never below 0 coins
 *  POST livehub/call        [U]     {roomId, remoteUid, remoteId, uid}  LiveHubTokenData {rtcToken}
 *  POST livehub/close       [U]     {roomId, remoteUid, uid}   {success: room was open}
 *  POST permission/check/live/call [U]  no body                CheckVideoCallData {code}: 0 may call, 1 needs VIP, 2 no coins
 *  GET  payment/products    [U]     ?payPlatform (2 Google Play) &productType (1 VIP, 2 coins)  [PaymentData {productId,
 *                                   name, price, type}]. BillInterface.getProducts(@Query("payPlatform") first,
 *                                   @Query("productType") second): BillingRequest passes (2, 1|2)
 *  GET  payment/methods     [U]     ?timeZone &orderType (1 VIP, 0 coins)  [PaymentMethodData {description, url,
 *                                   pictureUrl}]: Google Play (url "") and a card page (url = payment/web?ticket=...)
 *  POST payment/order       [U]     {payPlatform, productId}   OrderData {orderId}
 *  POST payment/verify      [U]     {orderId, purchaseToken}   {success}; the first verify credits the order (coins, or
 *                                   userLevel 2 for VIP); again with the same token: success, nothing more
 *  GET  stat/token                  -                          TokenData {logstore, logProject, endpoint (url()+"logstore"),
 *                                   serverTimestamp, credentials {accessKeyId, accessKeySecret, securityToken,
 *                                   expiration "yyyy-MM-dd'T'HH:mm:ss'Z'" UTC, one hour ahead}}
 *  POST logstore                    [{"key":"value",...},...]  {count}; kept, see logs()
 * Web pages (HTML): GET user-agreement, GET privacy-policy, GET payment/web?ticket&productId&currency&amount&lang: its
 *  buttons call window.zawa.onPaymentResult('{"result":"successful"|"failed","productId":...}') then window.zawa.destroyPage();
 *  "Pay" first posts POST payment/web/pay {ticket, productId} -> always error 402 (card declined): it credits nothing,
 *  so the page reports "failed" (the card page answers unpaid, like the billing stand-in).
 *
 * IM back end (stand-in of NetEase NIM). No user headers; a message {id, from, to, type, content, attach, time}.
 *  POST im/login    {account, token}                  {account} | error 302; token = the caller's yx/token yxToken
 *  POST im/send     {id?, from, to, type text|image|custom, content, attach?, time?}  the stored message. from and to
 *                   are userIds; id is kept if given (else made); time is set by the server (ms, strictly rising, the
 *                   order poll and history use) and a sent time is ignored; attach is kept as sent (string or object)
 *  GET  im/poll     ?account=A&since=MS               [message] to A with time > MS, oldest first
 *  GET  im/history  ?account=A&peer=B&before=MS&limit=N  [message] between A and B with time < MS (0 or absent: no
 *                   bound), the newest N (default 20), oldest first
 * Call signalling (stand-in of Agora RTM / RTC channels). No user headers; RTM uids are userIds.
 *  POST rtm/login   {uid, token}                      {uid} | error 401; token = the caller's agora/token tokenType 2
 *  POST rtm/invite  {from, to, channel, content?}     {id}; event "invited" for to
 *  POST rtm/answer  {id, accept true|false}           the invitation; event "accepted" | "refused" for from
 *  POST rtm/cancel  {id}                              the invitation; event "canceled" for to
 *  GET  rtm/poll    ?uid=U&since=MS                   [{type, id, from, to, channel, content, time}] for U, time > MS
 *  (an invitation is {id, from, to, channel, content, state pending|accepted|refused|canceled}; only a pending one
 *  can be answered or canceled, else error 409)
 *  POST rtc/join    {channel, uid}   POST rtc/leave {channel, uid}   GET rtc/members?channel=C
 *                   each answers [uid] now in the channel (uid as sent, e.g. the int Agora uid, kept as a string)
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int NEW_USER_COINS = 100;
    private static final List<Product> PRODUCTS = List.of(
            new Product("zawa_vip_week", "VIP 1 week", 4.99, 1, 0),
            new Product("zawa_vip_month", "VIP 1 month", 12.99, 1, 0),
            new Product("zawa_vip_quarter", "VIP 3 months", 29.99, 1, 0),
            new Product("zawa_coins_100", "100 coins", 0.99, 2, 100),
            new Product("zawa_coins_600", "600 coins", 4.99, 2, 600),
            new Product("zawa_coins_1300", "1300 coins", 9.99, 2, 1300));
    private static StubServer shared;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> facebookIds = new HashMap<>();  // loginUserId -> userId
    private final Map<String, Blob> files = new HashMap<>();          // key under files/
    private final Map<String, String> signatures = new HashMap<>();   // key -> signature of its pending upload
    private final Map<String, JsonObject> channels = new HashMap<>(); // rtc/createChannel body + start
    private final Map<String, JsonObject> liveRooms = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<Map<String, String>> logs = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, JsonObject> invitations = new HashMap<>();
    private final List<Event> events = new ArrayList<>();
    private final Map<String, Set<String>> members = new HashMap<>();
    private boolean auditMode;
    private int nextUserId = 20001;
    private int serial;
    private long clock;

    static final class User {
        String userId = "", originUserId = "", nickname = "", bio = "", profilePhoto = "";
        int id, age, gender, charge, height, weight, userLevel = 1, userType = 1;
        List<String> imageUrls = new ArrayList<>();
        List<Video> videos = new ArrayList<>();
        long goldenCoin;
        boolean registered = true;
        transient String userToken, yxToken, rtmToken;
        transient Set<String> following = new LinkedHashSet<>(), followers = new LinkedHashSet<>();
    }

    static final class Video {
        String videoUrl = "";
        String coverUrl = "";
        Video() { }
        Video(String videoUrl, String coverUrl) { this.videoUrl = videoUrl; this.coverUrl = coverUrl; }
    }

    /** PaymentData as sent; coins (what a coin product credits) stays here. */
    record Product(String productId, String name, double price, int type, int coins) { }

    static final class Order {
        String orderId, userId, productId, purchaseToken;
        boolean paid;
    }

    record Blob(String type, byte[] bytes) { }
    record Event(String uid, JsonObject body) { }
    record Reply(int status, String type, byte[] body) { }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http, code;
        ApiError(int http, int code, String msg) { super(msg); this.http = http; this.code = code; }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "zawa-stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        try {
            loadSeed();
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
        // Started from a daemon thread, so that the dispatcher thread is a daemon too and never keeps a JVM alive.
        Thread starter = new Thread(http::start, "zawa-stub-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One server per JVM on the port of system property zawa.server.port (default 18080). */
    public static synchronized StubServer shared() {
        if (shared == null) shared = start(Integer.getInteger("zawa.server.port", 18080));
        return shared;
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (StubServer.class) {
            if (shared == this) shared = null;
        }
    }

    /** The log records that arrived at POST logstore, in order. */
    public synchronized List<Map<String, String>> logs() { return new ArrayList<>(logs); }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(Integer.getInteger("zawa.server.port", 18080));
        System.out.println("Zawa stub server listening on " + server.url());
        new CountDownLatch(1).await();
    }

    // ---- seed

    private void loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("anchors.json")) {
            if (in == null) throw new IOException("anchors.json is not on the class path next to StubServer");
            JsonObject seed = GSON.fromJson(new InputStreamReader(in, UTF_8), JsonObject.class);
            for (User a : GSON.fromJson(seed.get("anchors"), User[].class)) {
                a.id = Integer.parseInt(a.userId);
                if (a.userType == 3 && a.originUserId.isEmpty()) a.originUserId = "lh" + a.userId;
                a.profilePhoto = seedFile(a.profilePhoto);
                a.imageUrls.replaceAll(this::seedFile);
                for (Video v : a.videos) {
                    v.videoUrl = seedFile(v.videoUrl);
                    v.coverUrl = seedFile(v.coverUrl);
                }
                users.put(a.userId, a);
            }
        }
        seedFile("files/pay/google-play.png");
        seedFile("files/pay/card.png");
    }

    /** Stores a placeholder for a seed path "files/..." (blank for .mp4, else a small PNG) and answers its URL. */
    private String seedFile(String path) {
        if (!path.startsWith("files/")) return path;
        byte[] bytes = path.endsWith(".mp4") ? new byte[0] : png(path.hashCode());
        files.put(path.substring("files/".length()), new Blob(path.endsWith(".mp4") ? "video/mp4" : "image/png", bytes));
        return url() + path;
    }

    static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) image.setRGB(x, y, rgb | 0x404040);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            JsonObject query = query(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                reply = route(ex.getRequestMethod(), path, query, raw, ex.getRequestHeaders());
            }
        } catch (ApiError e) {
            reply = envelope(e.http, 1, e.code, e.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            reply = envelope(500, 1, 500, String.valueOf(e), JsonNull.INSTANCE);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply route(String method, String path, JsonObject q, byte[] raw, Headers h) {
        if (path.startsWith("files/")) return file(method, path.substring("files/".length()), q, raw, h);
        switch (method + " " + path) {
            case "GET sys/am": return ok(obj("auditMode", auditMode));
            case "POST sys/am": auditMode = Boolean.parseBoolean(need(body(raw), "auditMode")); return ok(obj("auditMode", auditMode));
            case "POST user/bootApp": return done(true);
            case "POST user/login": return login(body(raw));
            case "POST user/register": return register(me(h), body(raw));
            case "GET user/detail": return ok(view(user(need(q, "userId")), me(h)));
            case "POST user/follow": return follow(me(h), body(raw));
            case "GET user/followed/list": return followers(me(h), q);
            case "GET user/girl": return girl(me(h));
            case "POST user/update": return update(me(h), body(raw));
            case "POST user/imagevideo/add": return addMedia(me(h), body(raw));
            case "POST user/imagevideo/delete": return deleteMedia(me(h), body(raw));
            case "GET user/balance": return ok(obj("goldenCoin", me(h).goldenCoin));
            case "GET media/s3/signed/url": return signedUrl(me(h));
            case "GET yx/token": return yxToken(me(h));
            case "GET rec/list/default": return popular(me(h), q);
            case "GET agora/token": return agoraToken(me(h), q);
            case "POST rtc/createChannel": return createChannel(me(h), body(raw));
            case "POST rtc/destroyChannel": return destroyChannel(me(h), body(raw));
            case "POST livehub/call": return liveHubCall(me(h), body(raw));
            case "POST livehub/close": me(h); return done(liveRooms.remove(need(body(raw), "roomId")) != null);
            case "POST permission/check/live/call": return checkCall(me(h));
            case "GET payment/products": return products(me(h), q);
            case "GET payment/methods": return paymentMethods(me(h), q);
            case "POST payment/order": return createOrder(me(h), body(raw));
            case "POST payment/verify": return verify(me(h), body(raw));
            case "POST payment/web/pay": throw new ApiError(200, 402, "card declined");
            case "GET payment/web": return html(PAYMENT_PAGE);
            case "GET user-agreement": return html(page("User agreement", "By using Zawa you agree to treat others with respect. "
                    + "Coins are used for video calls and cannot be refunded. VIP membership renews until cancelled."));
            case "GET privacy-policy": return html(page("Privacy policy", "Zawa keeps your profile, photos, messages and "
                    + "purchase records to run the service. Nothing is sold to third parties."));
            case "GET stat/token": return statToken();
            case "POST logstore": return logstore(raw);
            case "POST im/login": return imLogin(body(raw));
            case "POST im/send": return imSend(body(raw));
            case "GET im/poll": return imPoll(q);
            case "GET im/history": return imHistory(q);
            case "POST rtm/login": return rtmLogin(body(raw));
            case "POST rtm/invite": return rtmInvite(body(raw));
            case "POST rtm/answer": return rtmAnswer(body(raw));
            case "POST rtm/cancel": return rtmCancel(body(raw));
            case "GET rtm/poll": return rtmPoll(q);
            case "POST rtc/join": return rtcJoin(body(raw), true);
            case "POST rtc/leave": return rtcJoin(body(raw), false);
            case "GET rtc/members": return ok(new ArrayList<>(members.getOrDefault(need(q, "channel"), Set.of())));
            default: throw new ApiError(404, 404, "no such path: " + method + " /" + path);
        }
    }

    // ---- users

    private Reply login(JsonObject b) {
        String facebookId = need(b, "loginUserId");
        need(b, "loginToken");
        User u = users.get(facebookIds.get(facebookId));
        if (u == null) {
            u = new User();
            u.userId = String.valueOf(nextUserId++);
            u.id = Integer.parseInt(u.userId);
            u.nickname = opt(b, "nickName", "");
            u.registered = false;
            u.goldenCoin = NEW_USER_COINS;
            u.userToken = hex(16);
            users.put(u.userId, u);
            facebookIds.put(facebookId, u.userId);
        }
        JsonObject data = view(u, u);
        data.addProperty("userToken", u.userToken);
        return ok(data);
    }

    private Reply register(User me, JsonObject b) {
        if (me.registered) throw new ApiError(200, 409, "already registered");
        String nickname = need(b, "nickName");
        int age = num(b, "age", 0), gender = num(b, "gender", 0);
        if (age < 18) throw bad("age must be 18 or more");
        if (gender != 1 && gender != 2) throw bad("gender must be 1 or 2");
        me.nickname = nickname;
        me.age = age;
        me.gender = gender;
        me.profilePhoto = opt(b, "profilePhoto", me.profilePhoto);
        me.registered = true;
        return done(true);
    }

    private Reply follow(User me, JsonObject b) {
        User target = user(need(b, "followedUserId"));
        if (target == me) throw bad("cannot follow yourself");
        switch (num(b, "actionType", 0)) {
            case 1 -> { me.following.add(target.userId); target.followers.add(me.userId); }
            case 2 -> { me.following.remove(target.userId); target.followers.remove(me.userId); }
            default -> throw bad("actionType must be 1 (follow) or 2 (unfollow)");
        }
        return done(true);
    }

    private Reply followers(User me, JsonObject q) {
        List<User> all = new ArrayList<>();
        for (String id : me.followers) all.add(users.get(id));
        Collections.reverse(all);
        List<JsonObject> page = new ArrayList<>();
        for (User u : page(all, num(q, "pageIndex", 0), num(q, "pageSize", 20))) page.add(view(u, me));
        JsonObject env = envelopeJson(0, 0, "", obj("totalCount", all.size(), "followedUsers", page));
        env.addProperty("code", 0);
        env.addProperty("msg", "");
        return json(200, env);
    }

    private Reply girl(User me) {
        List<User> anchors = anchors(me);
        if (anchors.isEmpty()) throw new ApiError(200, 404, "no anchor");
        return ok(view(anchors.get(random.nextInt(anchors.size())), me));
    }

    private Reply update(User me, JsonObject b) {
        me.nickname = opt(b, "nickName", me.nickname);
        me.age = num(b, "age", me.age);
        me.gender = num(b, "gender", me.gender);
        me.height = num(b, "height", me.height);
        me.weight = num(b, "weight", me.weight);
        me.bio = opt(b, "bio", me.bio);
        me.profilePhoto = opt(b, "profilePhoto", me.profilePhoto);
        return done(true);
    }

    private Reply addMedia(User me, JsonObject b) {
        switch (num(b, "type", 0)) {
            case 1 -> me.imageUrls.add(need(b, "imageUrl"));
            case 2 -> me.videos.add(new Video(need(b, "videoUrl"), need(b, "videoCoverUrl")));
            default -> throw bad("type must be 1 (image) or 2 (video)");
        }
        return done(true);
    }

    private Reply deleteMedia(User me, JsonObject b) {
        String url = need(b, "url");
        return switch (num(b, "type", 0)) {
            case 1 -> done(me.imageUrls.remove(url));
            case 2 -> done(me.videos.removeIf(v -> v.videoUrl.equals(url) || v.coverUrl.equals(url)));
            default -> throw bad("type must be 1 (image) or 2 (video)");
        };
    }

    private Reply popular(User me, JsonObject q) {
        List<User> anchors = anchors(me);
        int index = num(q, "pageIndex", 0), size = num(q, "pageSize", 20);
        List<JsonObject> list = new ArrayList<>();
        for (User u : page(anchors, index, size)) list.add(view(u, me));
        return ok(obj("userList", list, "hasMore", (long) index * size + size < anchors.size()));
    }

    private List<User> anchors(User except) {
        List<User> anchors = new ArrayList<>();
        for (User u : users.values()) if (u.userType > 1 && u != except) anchors.add(u);
        return anchors;
    }

    private JsonObject view(User u, User viewer) {
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        o.addProperty("followedStatus", viewer != null && viewer.following.contains(u.userId) ? 1 : 0);
        return o;
    }

    private User user(String userId) {
        User u = users.get(userId);
        if (u == null) throw new ApiError(200, 404, "no such user: " + userId);
        return u;
    }

    private User me(Headers h) {
        User u = users.get(h.getFirst("userId"));
        if (u == null || u.userToken == null || !u.userToken.equals(h.getFirst("userToken")))
            throw new ApiError(200, 401, "login required: headers userId/userToken missing or wrong");
        return u;
    }

    private Reply yxToken(User me) {
        if (me.yxToken == null) me.yxToken = "yx-" + hex(16);
        return ok(obj("yxToken", me.yxToken));
    }

    // ---- uploads

    private Reply signedUrl(User me) {
        String key = "u" + me.userId + "-" + hex(8), signature = hex(16);
        signatures.put(key, signature);
        return ok(List.of(obj("signedUrl", url() + "files/" + key + "?signature=" + signature, "realUrl", url() + "files/" + key)));
    }

    private Reply file(String method, String key, JsonObject q, byte[] raw, Headers h) {
        if (method.equals("PUT")) {
            String signature = signatures.get(key);
            if (signature == null || !signature.equals(opt(q, "signature", ""))) throw new ApiError(403, 403, "bad or used signature");
            signatures.remove(key);
            String type = h.getFirst("Content-Type");
            files.put(key, new Blob(type == null ? "application/octet-stream" : type, raw));
            return ok(null);
        }
        Blob f = files.get(key);
        if (!method.equals("GET") || f == null) throw new ApiError(404, 404, "no such file: " + key);
        return new Reply(200, f.type(), f.bytes());
    }

    // ---- calls

    private Reply agoraToken(User me, JsonObject q) {
        switch (num(q, "tokenType", 0)) {
            case 2:
                if (me.rtmToken == null) me.rtmToken = "rtm-" + hex(16);
                return ok(obj("token", me.rtmToken));
            case 1:
                need(q, "channelName");
                return ok(obj("token", "rtc-" + hex(16)));
            default:
                throw bad("tokenType must be 1 (RTC) or 2 (RTM)");
        }
    }

    private Reply createChannel(User me, JsonObject b) {
        String channel = need(b, "channelName");
        user(need(b, "callUserId"));
        user(need(b, "answerUserId"));
        b.addProperty("start", System.currentTimeMillis());
        channels.putIfAbsent(channel, b);
        return done(true);
    }

    private Reply destroyChannel(User me, JsonObject b) {
        JsonObject c = channels.remove(need(b, "channelName"));
        if (c == null) return done(false);
        User caller = users.get(str(c, "callUserId")), answerer = users.get(str(c, "answerUserId"));
        User payer = caller.userType <= 1 ? caller : answerer, anchor = payer == caller ? answerer : caller;
        if (payer.userType <= 1 && anchor.userType > 1) {
            long minutes = (System.currentTimeMillis() - c.get("start").getAsLong()) / 60_000 + 1;
            payer.goldenCoin = Math.max(0, payer.goldenCoin - minutes * anchor.charge);
        }
        return done(true);
    }

    private Reply liveHubCall(User me, JsonObject b) {
        String room = need(b, "roomId");
        need(b, "remoteUid");
        liveRooms.put(room, b);
        return ok(obj("rtcToken", "rtc-" + hex(16)));
    }

    private Reply checkCall(User me) {
        int code = me.userType > 1 ? 0 : me.userLevel != 2 ? 1 : me.goldenCoin <= 0 ? 2 : 0;
        return ok(obj("code", code));
    }

    // ---- payment

    private Reply products(User me, JsonObject q) {
        need(q, "payPlatform");
        int type = num(q, "productType", 0);
        if (type != 1 && type != 2) throw bad("productType must be 1 (VIP) or 2 (coins)");
        List<JsonObject> list = new ArrayList<>();
        for (Product p : PRODUCTS)
            if (p.type() == type) list.add(obj("productId", p.productId(), "name", p.name(), "price", p.price(), "type", p.type()));
        return ok(list);
    }

    private Reply paymentMethods(User me, JsonObject q) {
        need(q, "orderType");
        return ok(List.of(
                obj("description", "Google Play", "url", "", "pictureUrl", url() + "files/pay/google-play.png"),
                obj("description", "Card", "url", url() + "payment/web?ticket=" + hex(8), "pictureUrl", url() + "files/pay/card.png")));
    }

    private Product product(String productId) {
        for (Product p : PRODUCTS) if (p.productId().equals(productId)) return p;
        throw new ApiError(200, 404, "no such product: " + productId);
    }

    private Order order(User me, Product p) {
        Order o = new Order();
        o.orderId = "order-" + (++serial);
        o.userId = me.userId;
        o.productId = p.productId();
        orders.put(o.orderId, o);
        return o;
    }

    private Reply createOrder(User me, JsonObject b) {
        need(b, "payPlatform");
        return ok(obj("orderId", order(me, product(need(b, "productId"))).orderId));
    }

    private Reply verify(User me, JsonObject b) {
        Order o = orders.get(need(b, "orderId"));
        String token = need(b, "purchaseToken");
        if (o == null || !o.userId.equals(me.userId)) throw new ApiError(200, 404, "no such order");
        if (o.paid) return done(token.equals(o.purchaseToken));
        pay(o, token);
        return done(true);
    }

    private void pay(Order o, String purchaseToken) {
        o.paid = true;
        o.purchaseToken = purchaseToken;
        User u = users.get(o.userId);
        Product p = product(o.productId);
        if (p.type() == 1) u.userLevel = 2; else u.goldenCoin += p.coins();
    }

    // ---- stats

    private Reply statToken() {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        return ok(obj("logstore", "zawa-events", "logProject", "zawa", "endpoint", url() + "logstore", "serverTimestamp", now,
                "credentials", obj("accessKeyId", "stub-" + hex(8), "accessKeySecret", hex(16), "securityToken", hex(16),
                        "expiration", utc.format(new Date(now + 3_600_000)))));
    }

    private Reply logstore(byte[] raw) {
        JsonArray batch;
        try {
            batch = GSON.fromJson(new String(raw, UTF_8), JsonArray.class);
        } catch (RuntimeException e) {
            throw bad("body must be a JSON array of objects");
        }
        if (batch == null) throw bad("body must be a JSON array of objects");
        List<Map<String, String>> records = new ArrayList<>();
        for (JsonElement e : batch) {
            if (!e.isJsonObject()) throw bad("body must be a JSON array of objects");
            Map<String, String> record = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                record.put(f.getKey(), f.getValue().isJsonNull() ? "" : f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString());
            records.add(record);
        }
        logs.addAll(records);
        return ok(obj("count", records.size()));
    }

    // ---- IM

    private Reply imLogin(JsonObject b) {
        User u = users.get(need(b, "account"));
        if (u == null || u.yxToken == null || !u.yxToken.equals(need(b, "token"))) throw new ApiError(200, 302, "wrong account or token");
        return ok(obj("account", u.userId));
    }

    private Reply imSend(JsonObject b) {
        String type = need(b, "type");
        if (!Set.of("text", "image", "custom").contains(type)) throw bad("type must be text, image or custom");
        JsonObject m = obj("id", opt(b, "id", "msg-" + (++serial)), "from", user(need(b, "from")).userId,
                "to", user(need(b, "to")).userId, "type", type, "content", opt(b, "content", ""));
        m.add("attach", b.has("attach") ? b.get("attach") : GSON.toJsonTree(""));
        m.addProperty("time", tick());
        messages.add(m);
        return ok(m);
    }

    private Reply imPoll(JsonObject q) {
        String account = need(q, "account");
        long since = lng(q, "since", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages) if (str(m, "to").equals(account) && m.get("time").getAsLong() > since) list.add(m);
        return ok(list);
    }

    private Reply imHistory(JsonObject q) {
        String a = need(q, "account"), b = need(q, "peer");
        long before = lng(q, "before", 0);
        int limit = num(q, "limit", 20);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages) {
            boolean between = str(m, "from").equals(a) && str(m, "to").equals(b) || str(m, "from").equals(b) && str(m, "to").equals(a);
            if (between && (before <= 0 || m.get("time").getAsLong() < before)) list.add(m);
        }
        return ok(list.subList(Math.max(0, list.size() - Math.max(0, limit)), list.size()));
    }

    // ---- call signalling

    private Reply rtmLogin(JsonObject b) {
        User u = users.get(need(b, "uid"));
        if (u == null || u.rtmToken == null || !u.rtmToken.equals(need(b, "token"))) throw new ApiError(200, 401, "wrong uid or token");
        return ok(obj("uid", u.userId));
    }

    private Reply rtmInvite(JsonObject b) {
        JsonObject inv = obj("id", "inv-" + (++serial), "from", user(need(b, "from")).userId, "to", user(need(b, "to")).userId,
                "channel", need(b, "channel"), "content", opt(b, "content", ""), "state", "pending");
        invitations.put(str(inv, "id"), inv);
        event(str(inv, "to"), "invited", inv);
        return ok(obj("id", str(inv, "id")));
    }

    private Reply rtmAnswer(JsonObject b) {
        JsonObject inv = pending(need(b, "id"));
        String state = Boolean.parseBoolean(need(b, "accept")) ? "accepted" : "refused";
        inv.addProperty("state", state);
        event(str(inv, "from"), state, inv);
        return ok(inv);
    }

    private Reply rtmCancel(JsonObject b) {
        JsonObject inv = pending(need(b, "id"));
        inv.addProperty("state", "canceled");
        event(str(inv, "to"), "canceled", inv);
        return ok(inv);
    }

    private JsonObject pending(String id) {
        JsonObject inv = invitations.get(id);
        if (inv == null) throw new ApiError(200, 404, "no such invitation: " + id);
        if (!str(inv, "state").equals("pending")) throw new ApiError(200, 409, "invitation is " + str(inv, "state"));
        return inv;
    }

    private void event(String uid, String type, JsonObject inv) {
        JsonObject e = obj("type", type, "id", str(inv, "id"), "from", str(inv, "from"), "to", str(inv, "to"),
                "channel", str(inv, "channel"), "content", str(inv, "content"), "time", tick());
        events.add(new Event(uid, e));
    }

    private Reply rtmPoll(JsonObject q) {
        String uid = need(q, "uid");
        long since = lng(q, "since", 0);
        List<JsonObject> list = new ArrayList<>();
        for (Event e : events) if (e.uid().equals(uid) && e.body().get("time").getAsLong() > since) list.add(e.body());
        return ok(list);
    }

    private Reply rtcJoin(JsonObject b, boolean join) {
        String channel = need(b, "channel"), uid = need(b, "uid");
        Set<String> set = members.computeIfAbsent(channel, c -> new LinkedHashSet<>());
        if (join) set.add(uid); else set.remove(uid);
        List<String> now = new ArrayList<>(set);
        if (set.isEmpty()) members.remove(channel);
        return ok(now);
    }

    // ---- web pages

    private static final String PAYMENT_PAGE = """
            <!doctype html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
            <title>Zawa payment</title></head><body style="font-family:sans-serif;padding:16px">
            <h3>Pay for <span id="product"></span></h3><p id="amount"></p>
            <button id="pay" onclick="pay()">Pay</button> <button id="cancel" onclick="finish('failed')">Cancel</button>
            <script>
            var q = new URLSearchParams(location.search), productId = q.get('productId') || '';
            document.getElementById('product').textContent = productId;
            document.getElementById('amount').textContent = (q.get('amount') || '') + ' ' + (q.get('currency') || '');
            function finish(result) {
              window.zawa.onPaymentResult(JSON.stringify({result: result, productId: productId}));
              window.zawa.destroyPage();
            }
            function pay() {
              fetch('/payment/web/pay', {method: 'POST', headers: {'Content-Type': 'application/json'},
                  body: JSON.stringify({ticket: q.get('ticket') || '', productId: productId})})
                .then(function (r) { return r.json(); })
                .then(function (j) { finish(j.head.status == 0 ? 'successful' : 'failed'); }, function () { finish('failed'); });
            }
            </script></body></html>
            """;

    private static String page(String title, String text) {
        return "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body style=\"font-family:sans-serif;padding:16px\"><h2>" + title + "</h2><p>" + text
                + "</p></body></html>";
    }

    // ---- small helpers

    private static Reply ok(Object data) { return envelope(200, 0, 0, "", GSON.toJsonTree(data)); }

    private static Reply done(boolean success) { return ok(obj("success", success)); }

    private static Reply html(String html) { return new Reply(200, "text/html;charset=utf-8", html.getBytes(UTF_8)); }

    private static Reply envelope(int http, int status, int code, String msg, JsonElement data) {
        return json(http, envelopeJson(status, code, msg, data));
    }

    private static JsonObject envelopeJson(int status, int code, String msg, JsonElement data) {
        JsonObject env = obj("head", obj("status", status, "code", code, "msg", msg));
        env.add("data", data);
        return env;
    }

    private static Reply json(int http, JsonElement e) {
        return new Reply(http, "application/json;charset=utf-8", GSON.toJson(e).getBytes(UTF_8));
    }

    /** A JSON object from alternating names and values. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject body(byte[] raw) {
        if (raw.length == 0) return new JsonObject();
        try {
            JsonObject o = GSON.fromJson(new String(raw, UTF_8), JsonObject.class);
            return o == null ? new JsonObject() : o;
        } catch (RuntimeException e) {
            throw bad("body must be a JSON object");
        }
    }

    private static JsonObject query(String raw) {
        JsonObject q = new JsonObject();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.addProperty(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return q;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) throw bad(k + " must be a string or number");
        return e.getAsString();
    }

    private static String opt(JsonObject o, String k, String fallback) {
        String v = str(o, k);
        return v == null || v.isEmpty() ? fallback : v;
    }

    private static String need(JsonObject o, String k) {
        String v = str(o, k);
        if (v == null || v.isEmpty()) throw bad("missing " + k);
        return v;
    }

    private static long lng(JsonObject o, String k, long fallback) {
        String v = opt(o, k, null);
        try {
            return v == null ? fallback : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw bad(k + " must be a whole number");
        }
    }

    private static int num(JsonObject o, String k, int fallback) {
        long v = lng(o, k, fallback);
        if (v != (int) v) throw bad(k + " is too large");
        return (int) v;
    }

    private static <T> List<T> page(List<T> all, int index, int size) {
        long from = Math.max(0L, (long) index * size);
        return from >= all.size() || size <= 0 ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static ApiError bad(String msg) { return new ApiError(200, 400, msg); }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** Server time in ms, strictly rising, for message and event order. */
    private long tick() { return clock = Math.max(clock + 1, System.currentTimeMillis()); }
}
