package com.google.android.gms.internal.measurement;

/** The bridge between the main screen and location tracking: b is the tracking schedule. */
public final class Q1_2 {
    public final Object b;
    /** Fixes that passed tracking, in order. */
    public final java.util.List<Object> tracked = new java.util.ArrayList<>();

    public Q1_2(Object schedule) {
        this.b = schedule;
    }
}
