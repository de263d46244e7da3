// Stand-in for renamed library internals: a built result and its settings and options.
package app.results

import app.factories.ResultScheduler
import app.sources.ResultSource

class ResultSettings
class ResultOptions

class ComponentResult(
    @JvmField val primary: ResultSource?,
    @JvmField val secondary: ResultSource?,
    @JvmField val tertiary: ResultSource?,
    @JvmField val quaternary: ResultSource?,
    @JvmField val settings: ResultSettings?,
    @JvmField val options: ResultOptions?,
    @JvmField val scheduler: ResultScheduler?,
) {
    companion object {
        @JvmField
        val DEFAULT = ComponentResult(null, null, null, null, null, null, null)
    }
}
