package app.livedata;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import f.o.l;
import f.o.u;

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
    public final HashMap<Integer, Boolean> observerStates = new HashMap();

    private void notifyObserver(Integer key, u observer, Object t) {

        Boolean aBoolean = this.observerStates.get(key);
        if (!aBoolean) {
            observerStates.put(key, Boolean.TRUE);
            if (t != null || allowNullValues) {
                observer.d(t);
            }
        }
    }

    @Override
    public void n(T value) {
        if (value != null || allowNullValues) {
            Iterator iterator = this.observerStates.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                entry.setValue(Boolean.FALSE);
            }
            super.n(value);
        }
    }

    public final void observeInternal(Integer key, l owner, u<? super T> observer) {
        if (observerStates.get(key) == null) {
            observerStates.put(key, Boolean.TRUE);
        }
        super.h(owner, t -> notifyObserver(key, observer, t));
    }

    public void observeInActivity(AppCompatActivity activity, u<? super T> observer) {
        observeInternal(System.identityHashCode(activity.v()), activity, observer);
    }

    public void observeInFragment(Fragment fragment, u<? super T> observer) {
        l owner = fragment.V();
        observeInternal(System.identityHashCode(fragment.v()), owner, observer);
    }

}
