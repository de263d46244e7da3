package debug;

/** The debug text sink under the name this message form uses. */
public class DebugWriter extends app.debug.DebugWriter {
}
