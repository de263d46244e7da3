// Stand-in for renamed image-loader internals: data fetchers for an asset and a content URI.
package app.fetchers

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri

interface DataFetcher

class AssetSource(@JvmField val manager: AssetManager, @JvmField val name: String, @JvmField val kind: Int) : DataFetcher

class UriFetcher(@JvmField val resolver: ContentResolver, @JvmField val uri: Uri, @JvmField val kind: Int) : DataFetcher
