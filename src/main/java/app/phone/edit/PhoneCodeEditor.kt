package app.phone.edit

import app.commands.EditCommand
import app.phonecodes.PhoneCode

/** Holds the chosen phone code and records each command it dispatches, in order. */
class PhoneCodeEditor {
    @JvmField
    var phoneCode: PhoneCode? = null

    @JvmField
    val dispatched = ArrayList<Pair<EditCommand, Any?>>()

    fun dispatch(command: EditCommand, value: Any?) {
        dispatched.add(command to value)
    }
}
