/*
 * SafeLiveData variant that blocks the plain observe and observeForever entry points by throwing
 * IllegalArgumentException, leaving observeInActivity and observeInFragment as the ways to
 * subscribe; setValue and postValue defer to the parent.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public class NonForeverLiveData<T> extends SafeLiveData<T> {

    @Override
    @Deprecated
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // observeInternal calls LiveData.observe through super, so this override does not block
        // the observeInActivity and observeInFragment paths.
        String msg = "Taking into account the normal permission of preventing backflow logic,  do not use observeForever to communicate between pages." +
                "Instead, you can use ObserveInActivity and ObserveInFragment methods to observe in Activity and Fragment respectively.";
        throw new IllegalArgumentException(msg);
    }

    @Override
    @Deprecated
    public void observeForever(Observer<? super T> observer) {
        String msg = "出于生命周期安全的考虑，请不要在 UnPeekLiveData 中使用 observeForever 方法。\n\n" +
                "Considering avoid lifecycle security issues, do not use observeForever for communication between pages.";
        throw new IllegalArgumentException(msg);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
