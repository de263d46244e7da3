package app.location

/** The driver's location tracker: fixes pass its fake-location detector, then go to [recordListener]. */
class LocationTracker(
    @JvmField val fakeLocationDetector: FakeLocationDetector,
    @JvmField val recordListener: RecordListener,
)
