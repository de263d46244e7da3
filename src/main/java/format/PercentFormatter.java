package format;

/** A price multiplier as the surge percent it adds: 1.25 gives "+25%". */
public final class PercentFormatter {
    public String format(double multiplier) {
        return "+" + Math.round((multiplier - 1.0) * 100.0) + "%";
    }
}
