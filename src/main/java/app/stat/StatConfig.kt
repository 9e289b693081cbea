package app.stat

/** What the stats know of the app they report for. */
interface StatConfig {
    /**
     * Read through StatManager.getStatConfig(), which is null until StatManager.init.
     */
    val packageName: String
    val language: String
    val appName: String
    val versionName: String
    val channel: String
    val isDebug: Boolean
}
