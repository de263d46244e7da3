package app.holders

/** Holds one value for an action. */
class UrlHolder(@JvmField val value: Any?)
