package app.call;

/** Numbers the call screens share. */
public final class CallConstants {
    /** Agora project id (RTM and RTC). */
    public static final String AGORA_APP_ID = "zawa";

    /**
     * No instances; the class holds constants only.
     */
    private CallConstants() {
    }
}
