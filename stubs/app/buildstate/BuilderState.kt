// Stand-in for a renamed library internal: the parts a builder has been given.
package app.buildstate

class BuilderState {
    @JvmField var primary: Any? = null
    @JvmField var settings: Any? = null
    @JvmField var options: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null
    @JvmField var quaternary: Any? = null
    @JvmField var scheduler: Any? = null
}
