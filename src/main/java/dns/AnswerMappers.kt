package dns

import app.core3.DohLookup
import app.request.DnsRequest
import doh.DohSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import model.DnsResult

/**
 * Kind 16: a DnsResult becomes its list of DnsAnswer when the lookup succeeded with A records;
 * any other outcome is logged and completes empty.
 */
class AnswerMappers(
    @JvmField val lookup: DohLookup,
    @JvmField val source: DohSource,
    @JvmField val request: DnsRequest,
    @JvmField val kind: Int
) : Function<Any, MaybeSource<Any>> {
    override fun apply(value: Any): MaybeSource<Any> {
        val result = value as DnsResult
        val records = result.records
        if (result.status == DnsResult.STATUS_OK && records != null) {
            return Maybe.just(records.records as Any)
        }
        lookup.logger.info("No A record for ${request.name} from $source, status ${result.status}")
        return Maybe.empty()
    }
}
