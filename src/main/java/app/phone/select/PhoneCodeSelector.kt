package app.phone.select

import app.commands.SelectCommand
import app.phonecodes.PhoneCode

/** Holds the chosen phone code and records each command it dispatches, in order. */
class PhoneCodeSelector {
    @JvmField
    var phoneCode: PhoneCode? = null

    @JvmField
    val dispatched = ArrayList<Pair<SelectCommand, Any?>>()

    fun dispatch(command: SelectCommand, value: Any?) {
        dispatched.add(command to value)
    }
}
