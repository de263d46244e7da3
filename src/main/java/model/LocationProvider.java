package model;

/** Where a location fix came from. */
public enum LocationProvider {
    FUSED,
    GPS,
    NETWORK
}
