package destinations;

import android.content.Intent;

import api.messages.DriverNewYearStats;

import com.lanviren.taxi.android.presentation.view.YearResultsActivity;

import dialogs.Page;

import java.util.function.Supplier;

import navigation.Navigator;

/** The year-stats page: opens YearResultsActivity with the driver's stats. */
public final class StatsDestination implements Supplier<Object> {
    public final int kind;
    public final Navigator navigator;
    public final DriverNewYearStats stats;

    public StatsDestination(int kind, Navigator navigator, DriverNewYearStats stats) {
        this.kind = kind;
        this.navigator = navigator;
        this.stats = stats;
    }

    @Override
    public Object get() {
        return new StatsPage(stats);
    }

    /** The page; its intent opens the year results. */
    public static final class StatsPage implements Page {
        public final DriverNewYearStats stats;

        public StatsPage(DriverNewYearStats stats) {
            this.stats = stats;
        }

        public Intent intent(android.content.Context context) {
            return new Intent(context, YearResultsActivity.class);
        }
    }
}
