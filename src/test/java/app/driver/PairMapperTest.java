/*
 * Checks PairMapper, a two-argument function whose behaviour is picked by the integer passed to
 * its constructor. Kind 1 pairs a preorder command with its payload, kinds 23 and 24 read a named
 * JSON field, kind 18 compares two values, and kind 0 rejects a preorder command with a
 * ClassCastException. A failed JSON read returns null and is logged through Logs.defaultWriter,
 * which the logging test taps with a LogWriter of its own that it removes afterwards.
 */
package app.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.commands.PreorderCommand;
import app.commands.PreorderMessage;
import app.logging.LogWriter;
import app.logging.Logs;
import levels.LogLevel;
import logdata.Writable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** PairMapper: a screen command paired with its payload; JSON string/long reads (kinds 23/24). */
@RunWith(RobolectricTestRunner.class)
public class PairMapperTest {

    @Test
    public void preorderKindPairsCommandWithPayload() {
        List trips = Arrays.asList("a", "b");
        // Both the command and the payload reach the message as the same instances, which
        // `assertSame` checks below.
        PreorderMessage message = (PreorderMessage) new PairMapper(1).apply(PreorderCommand.SHOW_JOBS, trips);
        assertSame(PreorderCommand.SHOW_JOBS, message.command);
        assertSame(trips, message.payload);
    }

    @Test
    public void jsonKindsReadStringAndBoxedLong() throws Exception {
        JSONObject record = new JSONObject("{\"name\":\"Ana\",\"id\":42,\"since\":\"17\"}");
        assertEquals("Ana", new PairMapper(23).apply(record, "name"));
        // A JSON number comes back as a boxed Long from kind 24.
        assertEquals(Long.valueOf(42L), new PairMapper(24).apply(record, "id"));
        // org.json turns a numeric string into the long, and a number into its text
        assertEquals(Long.valueOf(17L), new PairMapper(24).apply(record, "since"));
        // Kind 23 reads a number field as its text.
        assertEquals("42", new PairMapper(23).apply(record, "id"));
    }

    @Test
    public void missingOrWrongJsonFieldGivesNullAndLogsTheRecordAndKey() throws Exception {
        List<String> lines = new ArrayList<>();
        // Each log line records the level, the message and the throwable's class name; a log call
        // without a throwable would make this recorder throw, so both failures must be logged with
        // one.
        LogWriter recorder = new LogWriter() {
            @Override
            public void emit(LogLevel level, String tag, String message, Writable params, Throwable throwable) {
                lines.add(level + " " + message + " " + throwable.getClass().getSimpleName());
            }
        };
        // The writer list is shared, so the recorder is removed in `finally` even when an
        // assertion fails, keeping it out of later tests.
        Logs.defaultWriter.logWriters.add(recorder);
        try {
            JSONObject record = new JSONObject("{\"name\":\"Ana\"}");
            assertNull(new PairMapper(23).apply(record, "missing"));
            // "Ana" is no number, so the long read fails and gives null.
            assertNull(new PairMapper(24).apply(record, "name"));
        } finally {
            Logs.defaultWriter.logWriters.remove(recorder);
        }
        // Exactly two lines: one per failed read and nothing else logged in between.
        assertEquals(2, lines.size());
        // The first line names the record's JSON and the missing key.
        assertTrue(lines.get(0), lines.get(0).startsWith("ERROR PermanentStorageUtils jsonToStringMapper ({\"name\":\"Ana\"}, missing)"));
        assertTrue(lines.get(1), lines.get(1).contains("jsonToLongMapper") && lines.get(1).endsWith("JSONException"));
    }

    @Test(expected = ClassCastException.class)
    public void commandOfAnotherScreenIsRejected() {
        // Kind 0 casts its input to another screen's command type, so a preorder command fails.
        new PairMapper(0).apply(PreorderCommand.SHOW_JOBS, null);
    }

    @Test
    public void equalityKindsAreNullSafeAndByValue() {
        // 1000 lies outside the default Integer cache of -128 to 127, so these are two distinct
        // objects and TRUE shows comparison by value, not identity.
        assertEquals(Boolean.TRUE, new PairMapper(18).apply(Integer.valueOf(1000), Integer.valueOf(1000)));
        assertEquals(Boolean.TRUE, new PairMapper(18).apply(null, null));
        // One null side gives FALSE instead of throwing.
        assertEquals(Boolean.FALSE, new PairMapper(18).apply(1000, null));
    }
}
