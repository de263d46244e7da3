package app.phone.form

import app.commands.FormCommand
import app.phonecodes.PhoneCode

/** Holds the chosen phone code and records each command it dispatches, in order. */
class PhoneCodeForm {
    @JvmField
    var phoneCode: PhoneCode? = null

    @JvmField
    val dispatched = ArrayList<Pair<FormCommand, Any?>>()

    fun dispatch(command: FormCommand, value: Any?) {
        dispatched.add(command to value)
    }
}
