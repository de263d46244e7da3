package app.commands

/** Commands a phone code screen dispatches. */
enum class FormCommand {
    SET_PHONE_CODE
}
