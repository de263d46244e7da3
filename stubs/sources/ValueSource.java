// Stand-in for a renamed library internal: a source of values.
package sources;

public interface ValueSource {
}
