package app.livedata;

import f.o.l;
import f.o.u;

public class NonForeverLiveData<T> extends SafeLiveData<T> {

    @Override
    @Deprecated
    public void h(l owner, u<? super T> observer) {
        String msg = "Taking into account the normal permission of preventing backflow logic,  do not use observeForever to communicate between pages." +
                "Instead, you can use ObserveInActivity and ObserveInFragment methods to observe in Activity and Fragment respectively.";
        throw new IllegalArgumentException(msg);
    }

    @Override
    @Deprecated
    public void i(u<? super T> observer) {
        String msg = "出于生命周期安全的考虑，请不要在 UnPeekLiveData 中使用 observeForever 方法。\n\n" +
                "Considering avoid lifecycle security issues, do not use observeForever for communication between pages.";
        throw new IllegalArgumentException(msg);
    }

    @Override
    public void l(T value) {
        super.l(value);
    }

    @Override
    public void n(T value) {
        super.n(value);
    }
}
