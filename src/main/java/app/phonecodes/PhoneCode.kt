package app.phonecodes

/** A country's phone code. */
class PhoneCode(@JvmField val country: String, @JvmField val code: String)
