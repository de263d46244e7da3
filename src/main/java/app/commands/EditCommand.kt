package app.commands

/** Commands a phone code screen dispatches. */
enum class EditCommand {
    SET_PHONE_CODE
}
