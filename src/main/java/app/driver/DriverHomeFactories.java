package app.driver;

import android.view.View;


import java.util.function.Function;

/**
 * Views of the driver home.
 * Kinds that name a view find it under the screen's root by its tag.
 */
public final class DriverHomeFactories implements Function<Object, Object> {
    public final int kind;

    public DriverHomeFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object in) {
        switch (kind) {
            default:
                return ((View) in).findViewWithTag(tag());
        }
    }

    /** The tag of the view this kind finds. */
    public String tag() {
        switch (kind) {
            case 0:
                return "channelButton";
            case 1:
                return "channelsLabel";
            case 2:
                return "limitLabel";
            case 3:
                return "pendingLabel";
            case 4:
                return "driversToggle";
            case 5:
                return "trafficToggle";
            case 6:
                return "workingRadiusButton";
            case 7:
                return "ratingLabel";
            case 8:
                return "onlineTimeLabel";
            case 9:
                return "activeTimeLabel";
            default:
                return null;
        }
    }
}
