/* Compile stand-in for the first-commit file src/main/java/app/core3/CaseDispatcher.kt, which is not in the build yet
 * (another part's). Holds only what app/dns/parse/DnsRecordExtractor.java touches (variant 4): construction only; apply fails until the real class is in. Delete this
 * file when app/core3/CaseDispatcher.kt leaves build/excluded.txt. */
package app.core3

class CaseDispatcher(val owner: Any?, val kind: Int) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any =
        throw UnsupportedOperationException("app/core3/CaseDispatcher.kt is not in the build yet")
}
