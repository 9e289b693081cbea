/*
 * Fans each event, log call and revenue record out to every reporter in list order; the config is
 * only stored for others to read.
 */
package app.stat

import com.global.stat.StatEntity

/**
 * Hands the app's events to every reporter given at start.
 */
object StatManager {
    /**
     * Empty until init, so events sent earlier reach no one, and getStatConfig returns null.
     */
    private var reporters: List<StatReporter> = emptyList()
    private var statConfig: StatConfig? = null

    fun init(reporters: List<StatReporter>, config: StatConfig) {
        this.reporters = reporters
        statConfig = config
    }

    fun getStatConfig(): StatConfig? = statConfig

    fun track(event: String, entity: StatEntity = StatEntity()) {
        reporters.forEach { it.track(event, entity) }
    }

    fun logEvent(event: String, extra: String? = null) {
        reporters.forEach { it.logEvent(event, extra) }
    }

    fun trackRevenue(event: String, price: Double, productId: String?) {
        reporters.forEach { it.trackRevenue(event, price, productId) }
    }
}
