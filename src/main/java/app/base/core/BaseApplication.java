package app.base.core;

import android.app.Application;

import f.o.d0;
import f.o.e0;

public class BaseApplication extends Application implements e0 {
    public final d0 viewModelStore = new d0();

    @Override
    public d0 v() {
        return viewModelStore;
    }

}
