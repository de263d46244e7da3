package app.phonecodes

/** A country's phone code, e.g. "+47". */
class PhoneCode(@JvmField val code: String)
