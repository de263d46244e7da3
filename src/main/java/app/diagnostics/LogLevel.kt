/*
 * Five levels, so the ordinal runs from TRACE at 0 to ERROR at 4.
 */
package app.diagnostics

enum class LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
