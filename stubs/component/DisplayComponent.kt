// Stand-in for a renamed DI internal: the in-app-message display graph.
package component

class DisplayComponent {
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null
    @JvmField var kindZeroBinding: Any? = null
    @JvmField var kindOneBinding: Any? = null
    @JvmField var kindTwoBinding: Any? = null
    @JvmField var kindThreeBinding: Any? = null
}
