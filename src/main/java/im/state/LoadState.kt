/*
 * The three load outcomes are in progress, finished with a no-more-data flag, and failed.
 */
package im.state

/**
 * 定义一些加载的状态
 */
sealed class LoadState {

    object Loading : LoadState()

    class Loaded(val isNoMoreData: Boolean) : LoadState() {
        override fun toString(): String = "is noMoreData = $isNoMoreData"
    }

    object Error : LoadState()
}
