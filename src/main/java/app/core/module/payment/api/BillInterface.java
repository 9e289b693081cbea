/*
 * Declares four Retrofit calls to the payment endpoints. Each is the Java form of a Kotlin suspend
 * function: the trailing Continuation receives the parsed ZawaRemoteData, and the Object return is
 * either the result or the suspension marker.
 */
package app.core.module.payment.api;

import com.global.repository.net.dada.CommonRemoteData;
import com.global.repository.net.dada.ZawaRemoteData;
import com.global.zawa.payment.request.OrderData;
import com.global.zawa.payment.request.PaymentData;
import com.global.zawa.payment.request.PaymentMethodData;

import java.util.List;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Payment calls of the app's server: products, payment methods, orders and purchase verification.
 */
public interface BillInterface {
    /**
     * Both arguments become query parameters, for example
     * payment/products?payPlatform=1&productType=2.
     */
    @GET("payment/products")
    Object getProducts(@Query("payPlatform") int payPlatform, @Query("productType") int productType,
            Continuation<? super ZawaRemoteData<List<PaymentData>>> continuation);

    @GET("payment/methods")
    Object getPaymentMethods(@Query("timeZone") String timeZone, @Query("orderType") int orderType,
            Continuation<? super ZawaRemoteData<List<PaymentMethodData>>> continuation);

    /**
     * The caller builds the request body, and these POST calls add nothing to it.
     */
    @POST("payment/order")
    Object createOrder(@Body RequestBody body, Continuation<? super ZawaRemoteData<OrderData>> continuation);

    @POST("payment/verify")
    Object authPay(@Body RequestBody body, Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);
}
