package app.call;

import app.common.module.call.BR;

/** Numbers the call screens share. */
public final class CallConstants {
    /** The BR id of the call layouts' {@code listener} variable. */
    public static final int LISTENER_VARIABLE_ID = BR.listener;

    /** Agora project id (RTM and RTC). */
    public static final String AGORA_APP_ID = "zawa";

    private CallConstants() {
    }
}
