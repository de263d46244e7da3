// Stand-in for a renamed measurement internal: gives a new entry map from one entry.
package measurement;

public interface EntryFunction {
    EntryMap apply(Object entry);
}
