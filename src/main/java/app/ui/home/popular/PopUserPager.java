/*
 * Feeds popular users into the shared paging helper. The constructor forwards page size, prefetch
 * distance and initial load size. Each loadPage call creates a fresh PopUserDataSource and returns
 * its load result for the given params and continuation.
 */
package app.ui.home.popular;

import androidx.paging.PagingSource;

import com.global.refresh.adapter.SimplePager;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.home.popular.data.PopUserDataSource;

import kotlin.coroutines.Continuation;

public final class PopUserPager extends SimplePager<Integer, UserInfo> {
    public PopUserPager(int pageSize, int prefetchDistance, int initialLoadSize) {
        super(pageSize, prefetchDistance, initialLoadSize, null);
    }

    @Override
    public Object loadPage(PagingSource.LoadParams<Integer> params,
                           Continuation<? super PagingSource.LoadResult<Integer, UserInfo>> continuation) {
        return new PopUserDataSource().load(params, continuation);
    }
}
