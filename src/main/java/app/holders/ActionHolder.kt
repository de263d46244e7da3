package app.holders

/** Holds one value for an action. */
class ActionHolder(@JvmField val value: Any?)
