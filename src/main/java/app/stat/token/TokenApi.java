package app.stat.token;

import com.global.repository.net.dada.ZawaRemoteData;
import com.global.stat.aliyun.TokenData;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

/**
 * The log store's endpoint and short-lived credentials for sending stats.
 */
public interface TokenApi {
    /**
     * A suspend call; Retrofit's Kotlin support supplies the continuation.
     */
    @GET("stat/token")
    Object getToken(Continuation<? super ZawaRemoteData<TokenData>> continuation);
}
