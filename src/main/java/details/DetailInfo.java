package details;

/** Details with a primary and an optional secondary part; either may be null. */
public class DetailInfo {
    public Object primary;
    public Object secondary;
}
