// Stand-in for renamed DataStore internals (DataStore is not in the build): a store's downstream
// state and file, and the files in use by open stores.
package datastore

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

class Final(@JvmField val finalException: Throwable)

class SingleProcessStore(@JvmField val file: File) {
    @JvmField
    val downstreamFlow = MutableStateFlow<Any?>(null)

    companion object {
        @JvmField
        val activeFiles: MutableSet<String> = HashSet()

        @JvmField
        val activeFilesLock = Any()
    }
}
