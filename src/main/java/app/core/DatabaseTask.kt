package app.core

import androidx.work.impl.WorkDatabase

/** A unit of work bound to the work database, picked by kind. */
class DatabaseTask(@JvmField val database: WorkDatabase, @JvmField val kind: Int)
