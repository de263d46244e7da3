package tripfunctions;

import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

import java.util.function.Function;

/**
 * Kinds 21 to 24 find the trip history screen's views in its activity (title, subtitle, empty
 * state, list); kinds 26 and 27 the back button and progress; kind 25 maps a tapped row to the event payload (the row itself).
 */
public final class TripMappers implements Function {
    public final int kind;

    public TripMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 21:
                return ((DriverCreditInfoActivity) input).titleText;
            case 22:
                return ((DriverCreditInfoActivity) input).subtitleText;
            case 23:
                return ((DriverCreditInfoActivity) input).emptyText;
            case 24:
                return ((DriverCreditInfoActivity) input).tripList;
            case 26:
                return ((DriverCreditInfoActivity) input).backButton;
            case 27:
                return ((DriverCreditInfoActivity) input).progress;
            default:
                return input;
        }
    }
}
