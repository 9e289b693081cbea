/*
 * Declares the Retrofit call that pages through followed users and returns BaseRemoteData of
 * FollowerRemoteData.
 */
package app.message.follow.api;

import com.global.net.base.BaseRemoteData;
import com.global.zawa.message.follow.FollowerRemoteData;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FollowedListApi {

    /**
     * Suspending form: the Continuation receives the response.
     */
    @GET("user/followed/list")
    Object fetchFollowedList(
        @Query("pageIndex") int index,
        @Query("pageSize") int pageSize,
        @Query("type") int type,
        Continuation<? super BaseRemoteData<FollowerRemoteData>> continuation);

}
