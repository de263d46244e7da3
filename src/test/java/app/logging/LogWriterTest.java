/*
 * Checks how a composite log writer passes each record to its child writers. The composite's own
 * minimum level filters first, and then each child's minimum level decides whether that child's
 * emit runs. A Recorder subclass captures what it is given as "LEVEL tag message" strings, so the
 * tests can compare exact sequences. The second test makes the first child throw from emit and
 * checks two things: the record still reaches the later child, and the composite afterwards throws
 * a runtime exception whose cause is the child's failure.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import levels.LogLevel;
import logdata.Writable;

import org.junit.Test;

public class LogWriterTest {
    /**
     * Stores every emitted record in order. Params and throwable are dropped, since no test here
     * inspects them.
     */
    static final class Recorder extends LogWriter {
        final List<String> lines = new ArrayList<>();

        /**
         * Sets the inherited minLevel directly. A null minimum, as used for the unfiltered child,
         * let ERROR, WARN and INFO all through.
         */
        Recorder(LogLevel min) {
            minLevel = min;
        }

        @Override
        public void emit(LogLevel level, String tag, String message, Writable params, Throwable throwable) {
            lines.add(level + " " + tag + " " + message);
        }
    }

    @Test
    public void compositeFansOutThroughEachWritersFilter() {
        Recorder all = new Recorder(null);
        Recorder warnings = new Recorder(LogLevel.WARN);
        CompositeLogWriter composite = new CompositeLogWriter(all, warnings);
        // With the composite at INFO, the DEBUG record at 40 reaches no child. The WARN child then
        // also drops the INFO record, leaving it two lines.
        composite.minLevel = LogLevel.INFO;

        composite.log(LogLevel.ERROR, "T", "e", null, null);
        composite.log(LogLevel.WARN, "T", "w", null, null);
        composite.log(LogLevel.INFO, "T", "i", null, null);
        composite.log(LogLevel.DEBUG, "T", "d", null, null);

        assertEquals(List.of("ERROR T e", "WARN T w", "INFO T i"), all.lines);
        assertEquals(List.of("ERROR T e", "WARN T w"), warnings.lines);
    }

    @Test
    public void failingWriterDoesNotStopTheOthers() {
        Recorder after = new Recorder(null);
        LogWriter failing = new LogWriter() {
            @Override
            public void emit(LogLevel level, String tag, String message, Writable params, Throwable throwable) {
                throw new IllegalStateException("disk full");
            }
        };
        CompositeLogWriter composite = new CompositeLogWriter(failing, after);
        try {
            composite.log(LogLevel.ERROR, "T", "e", null, null);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
        assertEquals(List.of("ERROR T e"), after.lines);
    }
}
