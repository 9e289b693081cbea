/*
 * Declares Retrofit endpoints for user accounts and media in suspend form: each method takes a
 * Kotlin Continuation and returns Object, so Kotlin callers use them as suspend functions. Data
 * replies come wrapped in ZawaRemoteData. POST endpoints send the RequestBody exactly as the
 * caller built it, so this interface sets no field names or encoding.
 */
package app.shared.client.user.api;

import com.global.repository.net.dada.CommonRemoteData;
import com.global.repository.net.dada.ZawaRemoteData;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.user.request.PreSignedRemodeData;
import com.global.zawa.user.request.YXRemoteData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import app.shared.network.api.service.BaseApi;

public interface UserApi extends BaseApi {
    /**
     * Takes neither a body nor query parameters and returns a list of presigned entries.
     */
    @GET("media/s3/signed/url")
    Object getSignedUrls(
        Continuation<? super ZawaRemoteData<List<PreSignedRemodeData>>> continuation
    );

    /**
     * There is no fixed path. The whole target comes from url, which as an absolute URL overrides
     * the base URL, and the body goes by HTTP PUT. The result is Unit, so any response body is
     * discarded.
     */
    @PUT
    Object uploadFile(
        @Url String url,
        @Body RequestBody requestBody, Continuation<? super Unit> continuation
    );

    /**
     * Unlike most POST calls here, which return CommonRemoteData, login returns the full UserInfo.
     */
    @POST("user/login")
    Object login(
        @Body RequestBody requestBody,
        Continuation<? super ZawaRemoteData<UserInfo>> continuation
    );

    @POST("user/register")
    Object register(
        @Body RequestBody requestBody,
        Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation
    );

    @POST("user/follow")
    Object followUser(
        @Body RequestBody requestBody,
        Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation
    );

    @GET("yx/token")
    Object getYxToken(
        Continuation<? super ZawaRemoteData<YXRemoteData>> continuation
    );

    @GET("user/girl")
    Object getGirlUser(
        Continuation<? super ZawaRemoteData<UserInfo>> continuation
    );

    @POST("user/update")
    Object updateUser(
        @Body RequestBody requestBody,
        Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation
    );

    @POST("user/imagevideo/add")
    Object addImageVideo(
        @Body RequestBody requestBody,
        Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation
    );

    @POST("user/imagevideo/delete")
    Object deleteImageVideo(
        @Body RequestBody requestBody,
        Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation
    );
}
