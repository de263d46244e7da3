package results;

/** A source of results (read by nothing but its type). */
public final class ResultSource {
}
