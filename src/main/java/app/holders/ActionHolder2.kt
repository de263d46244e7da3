package app.holders

/** Holds one value for an action. */
class ActionHolder2(@JvmField val value: Any?)
