package com.global.stat.request

import app.network.ApiResult
import app.network2.MainNetworkApi
import app.stat.token.TokenApi
import com.global.repository.net.simple.SimpleRequest
import com.global.stat.aliyun.TokenData

class StatRequest : SimpleRequest() {

    private val statInterfaceLazy = lazy {
        MainNetworkApi.instance.create(TokenApi::class.java)
    }

    val statInterface: TokenApi by statInterfaceLazy

    suspend fun getAliyunToken(): ApiResult<TokenData> {
        return execute(api = { statInterface.getToken() })
    }
}
