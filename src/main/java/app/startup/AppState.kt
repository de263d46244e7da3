package app.startup

/** States of the application's startup state machine. */
enum class AppState {
    InitializingApp,
    Configured,
    Resumed,
}
