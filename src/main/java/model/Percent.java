package model;

/** A percentage as a whole number (10 is 10 %). */
public final class Percent {
    public final double value;

    public Percent(double value) {
        this.value = value;
    }
}
