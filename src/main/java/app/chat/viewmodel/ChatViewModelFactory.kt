/*
 * Builds an IMMessageViewModel for one chat session and lifecycle, whatever class the provider
 * asks for.
 */
package app.chat.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.global.nimlib.chat.IMMessageViewModel
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class ChatViewModelFactory(
    private val lifecycle: Lifecycle,
    private val sessionId: String,
    private val sessionType: SessionTypeEnum
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Requesting any other ViewModel type fails with a ClassCastException where the result is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        IMMessageViewModel(lifecycle, sessionId, sessionType) as T
}
