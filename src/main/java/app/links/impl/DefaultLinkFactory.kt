package app.links.impl

import android.net.Uri

/**
 * Builds top-up links: the base URL with the transaction reference as "reference" parameter.
 */
class DefaultLinkFactory {
    fun create(baseUrl: String, reference: String?): Uri {
        val builder = Uri.parse(baseUrl).buildUpon()
        if (reference != null) builder.appendQueryParameter("reference", reference)
        return builder.build()
    }
}
