package app.places

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function

/**
 * Looks up the address of the current location.
 */
interface AddressLookup {
    fun toAddress(geocoded: Any): Any

    fun onAddress(address: Any)

    fun onLookupDone()
}

/**
 * Kind 2 turns a geocoder result into the lookup's address; kind 3 tells the lookup it is done.
 */
class AddressLookupCallback(@JvmField val lookup: AddressLookup, @JvmField val kind: Int) : Function<Any, Any>, Action {
    override fun apply(geocoded: Any): Any = lookup.toAddress(geocoded)

    override fun run() {
        lookup.onLookupDone()
    }
}
