package app.driverfactories;

import android.view.View;

import app.domain.Tier;

import java.util.function.Function;

/**
 * Views of the tier ladder and driver home; kinds 2 and 3 read a tier's level.
 * Kinds that name a view find it under the screen's root by its tag.
 */
public final class DriverPropertyFactories implements Function<Object, Object> {
    public final int kind;

    public DriverPropertyFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object in) {
        switch (kind) {
            case 2:
                return ((Tier) in).level;
            case 3:
                return ((Tier) in).level;
            default:
                return ((View) in).findViewWithTag(tag());
        }
    }

    /** The tag of the view this kind finds. */
    public String tag() {
        switch (kind) {
            case 1:
                return "tierList";
            case 15:
                return "backButton";
            case 16:
                return "balanceLabel";
            case 17:
                return "actionButton";
            case 18:
                return "debtLabel";
            case 19:
                return "heatmapToggle";
            case 20:
                return "sosButton";
            case 21:
                return "walletButton";
            case 22:
                return "statsButton";
            case 23:
                return "tripButton";
            case 24:
                return "statusToggle";
            case 25:
                return "backToTripButton";
            case 26:
                return "scheduledJobsButton";
            case 27:
                return "blockBanner";
            case 28:
                return "blockTitle";
            case 29:
                return "blockMessage";
            default:
                return null;
        }
    }
}
