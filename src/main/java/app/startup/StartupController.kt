package app.startup

/** Drives the startup state machine; [retry] runs the configuration step again. */
class StartupController(@JvmField val stateMachine: StartupStateMachine) {
    fun retry() {
        stateMachine.configure()
    }
}
