package app.location

/** Takes each location record the tracker forwards. */
fun interface RecordListener {
    fun onRecord(record: LocationRecord)
}
