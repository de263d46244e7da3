// Stand-in for a renamed library internal: a runtime failure with a code or a message.
package errors

class FailureException : RuntimeException {
    @JvmField val code: Int

    constructor(code: Int, cause: Throwable?) : super("code $code", cause) { this.code = code }
    constructor(cause: Throwable?, message: String) : super(message, cause) { this.code = 0 }
}
