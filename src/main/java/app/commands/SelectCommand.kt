package app.commands

/** Commands a phone code screen dispatches. */
enum class SelectCommand {
    SET_PHONE_CODE
}
