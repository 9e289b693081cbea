/*
 * Fetches upload token data through a TokenApi that is created on first use, with executeRequest
 * producing the KResult.
 */
package com.global.stat.request

import com.global.net.base.KResult
import app.network2.MainNetworkApi
import app.stat.token.TokenApi
import com.global.repository.net.simple.SimpleRequest
import com.global.stat.aliyun.TokenData

class StatRequest : SimpleRequest() {

    private val statInterfaceLazy = lazy {
        MainNetworkApi.getInstance().create(TokenApi::class.java)
    }

    val statInterface: TokenApi by statInterfaceLazy

    /**
     * The returned TokenData has expireTime and diffTime at 0 until utcToLocal runs.
     */
    suspend fun getAliyunToken(): KResult<TokenData> {
        return executeRequest { statInterface.getToken() }
    }
}
