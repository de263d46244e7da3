package app.navigation.impl

/**
 * Navigation of the current flow.
 */
interface AppNavigator {
    fun close()
}
