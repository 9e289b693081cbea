/*
 * Retrofit GET of user/detail with the id as the userId query; the Continuation makes it a suspend
 * call answering the server envelope around a UserInfo.
 */
package app.shared.network.api.service;

import com.global.repository.net.dada.ZawaRemoteData;
import com.global.repository.user.data.UserInfo;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Calls every user-facing service shares: a user's details.
 */
public interface BaseApi {
    @GET("user/detail")
    Object getUserDetail(
        @Query("userId") String userId,
        Continuation<? super ZawaRemoteData<UserInfo>> continuation
    );
}
