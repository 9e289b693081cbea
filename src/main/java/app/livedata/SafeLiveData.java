/*
 * LiveData that delivers each set value at most once per observer key, so an observer registered
 * after a value was set does not get that stored value. observeInternal records a key as already
 * delivered and wraps the observer; setValue marks every key undelivered before publishing; the
 * wrapper then delivers once and marks its key delivered again. Null values are dropped unless
 * allowNullValues is set.
 */
package app.livedata;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Anti stickiness LiveData, support for empty values, non-sticky source values
 * 防粘性 LiveData, 支持空值、非粘性的来源值
 */
public class SafeLiveData<T> extends LiveData<T> {

    // 允许空值通过
    public boolean allowNullValues;
    /**
     * Maps each observer key to whether the current value has reached it; keys are never removed.
     */
    public final HashMap<Integer, Boolean> observerStates = new HashMap();

    private void notifyObserver(Integer key, Observer observer, Object t) {

        Boolean delivered = this.observerStates.get(key);
        // observeInternal adds the key before registering the wrapper, so get finds an entry here.
        if (!delivered) {
            observerStates.put(key, Boolean.TRUE);
            // A null value with allowNullValues false still marks the key delivered, without
            // calling the observer.
            if (t != null || allowNullValues) {
                observer.onChanged(t);
            }
        }
    }

    @Override
    public void setValue(T value) {
        // postValue is not overridden but ends in setValue on the main thread, so posted values
        // pass this same null filter and reset.
        if (value != null || allowNullValues) {
            Iterator iterator = this.observerStates.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                entry.setValue(Boolean.FALSE);
            }
            super.setValue(value);
        }
    }

    public final void observeInternal(Integer storeId, LifecycleOwner owner, Observer<? super T> observer) {
        // one state an observer of the page (its class stays when the page is made again), so each gets each value
        Integer key = 31 * storeId + System.identityHashCode(observer.getClass());
        // An existing key keeps its state, so a value set while a re-created page was gone is
        // delivered once when it observes again; a new key starts delivered, so the stored value
        // is not replayed.
        if (observerStates.get(key) == null) {
            observerStates.put(key, Boolean.TRUE);
        }
        super.observe(owner, t -> notifyObserver(key, observer, t));
    }

    public void observeInActivity(AppCompatActivity activity, Observer<? super T> observer) {
        observeInternal(System.identityHashCode(activity.getViewModelStore()), activity, observer);
    }

    public void observeInFragment(Fragment fragment, Observer<? super T> observer) {
        // Uses the fragment's view lifecycle owner, so this must be called while the fragment has
        // a view, or getViewLifecycleOwner throws.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        observeInternal(System.identityHashCode(fragment.getViewModelStore()), owner, observer);
    }

}
