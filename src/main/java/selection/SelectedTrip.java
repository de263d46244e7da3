package selection;

/** The trip kind the history's filter has selected. */
public class SelectedTrip {
    public Object selectedKind;
}
