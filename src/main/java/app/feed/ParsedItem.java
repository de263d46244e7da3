/*
 * Immutable result of parsing one item, returned by ItemParser.parse: an id, a Dispatcher payload,
 * the ParserSpec used, two scale factors and a count, all public final fields set only by the
 * constructor.
 */
package app.feed;

import dispatch.Dispatcher;
import model.ParserSpec;

/**
 * Результат разбора одного элемента.
 */
public final class ParsedItem {

    public final long id;
    public final Dispatcher payload;
    public final ParserSpec parser;
    public final double scaleX;
    public final double scaleY;
    public final int count;

    public ParsedItem(long id, Dispatcher payload, ParserSpec parser, double scaleX, double scaleY, int count) {
        this.id = id;
        this.payload = payload;
        this.parser = parser;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.count = count;
    }
}
