package com.global.repository.net.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppContextHolder
import app.core.Logger
import app.core.ToastUtils
import com.global.net.base.KResult
import com.global.net.error.ExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs a request in the view model's scope on the main thread; a failure is logged and handed to [onError].
 */
fun ViewModel.safeLaunch(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit) {
    // Runs on viewModelScope, so it stops when the view model is cleared.
    viewModelScope.launch {
        try {
            block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Caught before Exception, which would otherwise report a cancel to onError.
            throw e // the page went away: not a failure
        } catch (e: Exception) {
            Logger.log("safeLaunch", "request failed: ${e.message}")
            onError(e)
        }
    }
}

/** As above; a failure shows its message as a toast when [showError] is true. */
fun ViewModel.safeLaunch(block: suspend CoroutineScope.() -> Unit, showError: Boolean) =
    safeLaunch(block) { e ->
        if (showError) ToastUtils.show(AppContextHolder.getContext(), ExceptionHandler.toResponseException(e).message ?: "")
    }

/**
 * No toast: a failure is only logged.
 */
fun ViewModel.safeLaunch(block: suspend CoroutineScope.() -> Unit) = safeLaunch(block, false)

@JvmName("safeLaunchIn")
fun safeLaunch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) = viewModel.safeLaunch(block, false)

/** Base of the requests that answer a [KResult] instead of throwing. */
open class SimpleRequest {
    suspend fun <T> executeRequest(request: suspend () -> com.global.repository.net.dada.ZawaRemoteData<T>): KResult<T> =
        try {
            // Only the data is kept; the head of a successful answer is dropped.
            KResult.Success(request().data)
        } catch (e: Exception) {
            KResult.Error(e)
        }
}
