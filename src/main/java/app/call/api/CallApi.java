/*
 * Declares the Retrofit HTTP endpoints for calls: balance lookup, Agora token fetch by token type
 * and channel name, RTC channel create and destroy, LiveHub call start and close, and the
 * audio/video call permission check. Each method takes a Kotlin Continuation last and returns
 * Object, which is how a suspend function looks from Java, so Kotlin callers await each request
 * inside a coroutine. Each response body is parsed into ZawaRemoteData wrapping that endpoint's
 * data type.
 */
package app.call.api;

import com.global.repository.net.dada.CommonRemoteData;
import com.global.repository.net.dada.ZawaRemoteData;
import com.global.zawa.call.data.AgoraTokenData;
import com.global.zawa.call.data.BalanceRemoteData;
import com.global.zawa.call.data.CheckVideoCallData;
import com.global.zawa.call.data.LiveHubTokenData;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative to the Retrofit base URL. The POST endpoints with a body take a prebuilt
 * RequestBody, so the caller picks the content type and encodes the fields.
 * checkVideoCallPermission is a POST with no body parameter.
 */
public interface CallApi {
    /**
     * 获取用户余额
     */
    @GET("user/balance")
    Object getBalance(kotlin.coroutines.Continuation<? super ZawaRemoteData<BalanceRemoteData>> continuation);

    /**
     * 获取Agora token
     */
    @GET("agora/token")
    Object getAgoraToken(
            @Query(value = "tokenType") int tokenType,
            @Query(value = "channelName") String channelName,
            kotlin.coroutines.Continuation<? super ZawaRemoteData<AgoraTokenData>> continuation);

    /**
     * 创建频道
     */
    @POST("rtc/createChannel")
    Object createChannel(@Body RequestBody body, kotlin.coroutines.Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);

    /**
     * 销毁频道
     */
    @POST("rtc/destroyChannel")
    Object destroyChannel(@Body RequestBody body, kotlin.coroutines.Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);

    /**
     * 发起livehub通话
     */
    @POST("livehub/call")
    Object callLiveHub(@Body RequestBody body, kotlin.coroutines.Continuation<? super ZawaRemoteData<LiveHubTokenData>> continuation);

    /**
     * 关闭livehub通话
     */
    @POST("livehub/close")
    Object closeLiveHub(@Body RequestBody body, kotlin.coroutines.Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);

    /**
     * 音视频通话权限检测接口
     */
    @POST("permission/check/live/call")
    Object checkVideoCallPermission(kotlin.coroutines.Continuation<? super ZawaRemoteData<CheckVideoCallData>> continuation);

}
