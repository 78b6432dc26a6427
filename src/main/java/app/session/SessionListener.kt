/*
 * Receives session reports keyed by a session id and says whether collecting is active.
 */
package app.session

interface SessionListener {
    fun reportSession(sessionDetails: SessionDetails)

    fun isCollecting(): Boolean

    enum class ReportingService {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI,
    }

    data class SessionDetails(val sessionId: String)
}
