package system

/** System changes the session reacts to; TypedDelegate switches on ordinals 0 and 3. */
enum class SystemChange { TIME_ZONE, DATE_TIME, TIME_FORMAT, LOCALE, NETWORK_CONNECTION_CHANGED, LOCATION_PROVIDERS }
