package app.web;

/** Receives the calls a web page makes through the "zawa" JavaScript bridge. */
public interface JsCallback {
    /**
     * Both strings are as the page passed them.
     */
    void handleJsCall(String function, String message);
}
