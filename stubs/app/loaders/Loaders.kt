// Stand-in for renamed image-loader internals: model loaders and the factories that build them and their fetchers.
package app.loaders

import android.content.res.AssetManager
import android.net.Uri
import app.fetchers.DataFetcher

interface Loader

class LoaderRegistry

interface LoaderFactory {
    fun createFactory(w: LoaderRegistry): Loader
}

interface AssetFetcherFactory {
    fun openAsset(manager: AssetManager, name: String): DataFetcher
}

interface UriFetcherFactory {
    fun buildFetcher(uri: Uri): DataFetcher
}

class AssetFactory(@JvmField val kind: Int, @JvmField val manager: AssetManager, @JvmField val factory: AssetFetcherFactory) : Loader

class ConstraintsFactoryImpl(@JvmField val factory: UriFetcherFactory) : Loader
