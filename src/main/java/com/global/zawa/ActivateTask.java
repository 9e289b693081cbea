/*
 * A Runnable shared through one static instance. It records the first run time in the zawa_config
 * store and sends an online stat tagged with the current process name.
 */
package com.global.zawa;

import com.global.stat.StatEntity;

import app.core.PreferenceStore;
import app.core.ProcessInfo;
import app.stat.StatManager;

public final class ActivateTask implements Runnable {

    public static final ActivateTask instance = new ActivateTask();

    public ActivateTask() {
    }

    // Stores the first activation time once, then reports an "online" event.
    @Override
    public final void run() {
        long activate = PreferenceStore.get("zawa_config").getLong("activate", 0);
        // A stored value of 0 or less counts as unset, so only the first run writes a timestamp.
        if (activate <= 0) {
            PreferenceStore.get("zawa_config").putLong("activate",
                    System.currentTimeMillis());
        }
        ProcessInfo process = ProcessInfo.instance;
        StatEntity entity = new StatEntity(null, null,
                process.getProcessName(), null, null,
                null);
        StatManager.INSTANCE.track("online", entity);
    }
}
