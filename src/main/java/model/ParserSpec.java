package model;

/**
 * Which parser read a feed item.
 */
public final class ParserSpec {
}
