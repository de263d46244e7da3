/* Compile stand-in for the first-commit file src/main/java/app/trip/OrderTrip.java, which is not in the build yet
 * (another part's). Holds only what app/dns/parse/DnsRecordExtractor.java touches (variants 3 and 5); the first-commit class has no getCurrent(): that mismatch is left for its part. Delete this
 * file when app/trip/OrderTrip.java leaves build/excluded.txt. */
package app.trip;

public final class OrderTrip {
    public Object current;

    public final Object getCurrent() {
        return current;
    }
}
