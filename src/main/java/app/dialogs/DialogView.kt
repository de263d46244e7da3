package app.dialogs

/** A dialog that shows a state. */
interface DialogView
