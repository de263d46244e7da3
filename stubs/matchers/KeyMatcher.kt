// Stand-in for a renamed library internal: a visitor over option keys.
package matchers

fun interface KeyMatcher {
    fun onKey(key: config.ConfigKey)
}
