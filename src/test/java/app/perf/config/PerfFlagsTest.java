package app.perf.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PerfFlagsTest {
    @Test
    public void flagsWithoutTheirOwnKeyHaveNoRemoteKey() {
        assertEquals("sessions_sampling_percentage", new SessionSamplingRateFlag().getKey());
        assertEquals("com.google.firebase.perf.SessionSamplingRate", new SessionSamplingRateFlag().getFullName());
        assertNull(new TraceSamplingRateFlag().getKey());
        assertNull(new TraceEventCountFgFlag().getKey());
    }
}
