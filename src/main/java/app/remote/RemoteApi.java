/*
 * Declares two Retrofit endpoints, a GET for system config and a POST for boot data, whose
 * Continuation parameter makes each a Kotlin suspend call.
 */
package app.remote;

import com.global.repository.config.ConfigData;
import com.global.repository.net.dada.CommonRemoteData;
import com.global.repository.net.dada.ZawaRemoteData;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RemoteApi {
    @GET("sys/am")
    Object fetchSysConfig(Continuation<? super ZawaRemoteData<ConfigData>> cont);

    @POST("user/bootApp")
    Object fetchBootApp(Continuation<? super ZawaRemoteData<CommonRemoteData>> cont);
}
