// Stand-in for a renamed camera-library internal: the option keys naming a use case's target.
package app.config

import app.core.impl.OptionKey

object TargetConfig {
    @JvmField val TARGET_CLASS = OptionKey("camerax.core.target.class")
    @JvmField val TARGET_NAME = OptionKey("camerax.core.target.name")
}
