package parsing;

/**
 * What an item parser is given besides the JSON object itself.
 */
public final class ParseContext {
}
