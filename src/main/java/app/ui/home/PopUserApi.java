/*
 * Declares the Retrofit request for a page of popular users. It is a GET to rec/list/default with
 * pageIndex and pageSize query values, written as a coroutine suspend function that takes a
 * Continuation.
 */
package app.ui.home;

import com.global.repository.net.dada.ZawaRemoteData;
import com.global.zawa.home.popular.data.PopUserRemoteData;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PopUserApi {
    @GET("rec/list/default")
    Object fetchPopularUsers(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            Continuation<? super ZawaRemoteData<PopUserRemoteData>> continuation);
}
