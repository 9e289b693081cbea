package app.stat

import com.global.stat.StatEntity

/** A place the app's events are sent to (the log store, attribution, app events). */
interface StatReporter {
    /**
     * Called for every event of StatManager; a reporter may leave any call empty.
     */
    fun track(event: String, entity: StatEntity)
    fun logEvent(event: String, extra: String?)
    fun trackRevenue(event: String, price: Double, productId: String?)
}
