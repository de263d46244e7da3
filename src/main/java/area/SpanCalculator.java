package area;

import app.payment.Span;
import app.payment.Square;

/** The span the camera shows for an area: the area with a margin, never less than a street's width. */
public final class SpanCalculator {
    /** Share of the span added as margin, half on each side. */
    static final double MARGIN = 0.2;
    /** Smallest span in degrees (about 500 m), so a single point is shown at street level. */
    static final double MIN_SPAN = 0.005;

    private SpanCalculator() {
    }

    public static Span spanOf(Square square) {
        return new Span(Math.max(MIN_SPAN, square.span.latSpan * (1 + MARGIN)),
                Math.max(MIN_SPAN, square.span.lngSpan * (1 + MARGIN)));
    }
}
