package app.startup

/**
 * Startup state machine: a start enters [AppState.InitializingApp], then configures the app the
 * first time and resumes it on later starts.
 */
class StartupStateMachine {
    @JvmField
    var state: AppState? = null

    @JvmField
    val startupTracker = StartupTracker()

    private var configured = false

    fun transitionTo(next: AppState) {
        state = next
    }

    fun isConfigured(): Boolean = configured

    fun configure() {
        configured = true
        transitionTo(AppState.Configured)
    }

    fun resume() {
        transitionTo(AppState.Resumed)
    }
}
