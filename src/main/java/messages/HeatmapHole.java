package messages;

import app.payment.Point2;

import java.util.ArrayList;

/** A ring of points: a zone's outline or a hole in it. */
public class HeatmapHole {
    public final ArrayList<Point2> points = new ArrayList<>();
}
