// Stand-in for renamed camera-library internals: option bundles keyed by OptionKey.
package app.core.impl

class OptionKey(@JvmField val id: String)

open class OptionsBundle internal constructor(@JvmField protected val options: MutableMap<OptionKey, Any?>) {
    /** Throws IllegalArgumentException when the option is not set. */
    fun retrieveOption(key: OptionKey): Any? {
        if (!options.containsKey(key)) throw IllegalArgumentException("Option does not exist: " + key.id)
        return options[key]
    }
}

class MutableOptionsBundle private constructor() : OptionsBundle(LinkedHashMap()) {
    fun insertOption(key: OptionKey, value: Any?) {
        options[key] = value
    }

    companion object {
        @JvmStatic fun create(): MutableOptionsBundle = MutableOptionsBundle()
    }
}
