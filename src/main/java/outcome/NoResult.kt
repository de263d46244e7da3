package outcome

/** The result of a step that gives nothing. */
object NoResult
