package app.plugins

/**
 * A part attached to a plugin host.
 */
interface Plugin {
    fun attach(host: PluginHost)
}

/**
 * What plugins attach to.
 */
interface PluginHost
