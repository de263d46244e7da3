/*
 * Drives the slide-stats fragment inside a real year-results activity, pressing the activity's
 * main and back buttons and reading its text view. start hands the fragment the application
 * graph's screen registry, the activity, and a navigation stub whose close only counts calls.
 * Going past the last slide marks the fragment finished, closes it once and writes
 * "ny25_stats_seen" as "true" to the config provider. A later start with the seen flag set opens
 * straight on the last slide.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import api.messages.DriverNewYearStats;

import app.component.AppComponent;
import app.screens.ScreenRegistry;

import com.lanviren.taxi.android.presentation.view.YearResultsActivity;
import com.lanviren.taxi.design.customviews.StoryLineView;
import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.view.R;

import device.DeviceModel;

import flow.BaseFlow;
import flow.FlowApp;
import flow.FlowGraph;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import providers.InstanceProvider;

import security.TlsConfig;

import config.ConfigProvider;

@RunWith(RobolectricTestRunner.class)
public class SlideStatsFragmentTest {
    private YearResultsActivity activity;
    private ConfigProvider prefs;
    private ScreenRegistry store;
    private AppComponent component;
    private int closed;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(YearResultsActivity.class).setup().get();
        // The graph the Application built hands the fragment its store and stored config.
        component = ((DriverApplication) activity.getApplication()).component;
        // The graph keeps the config provider behind an InstanceProvider; get unwraps the instance
        // whose seen flag the tests read.
        prefs = (ConfigProvider) ((InstanceProvider) component.configProvider).get();
        store = (ScreenRegistry) component.getNetworkClient();
    }

    /**
     * Each call builds a fresh navigation stub whose app() supplies a device model with a fixed
     * name, which the greeting slide shows.
     */
    private SlideStatsFragment start(Object input) throws Throwable {
        TlsConfig nav = new TlsConfig() {
            @Override
            public FlowApp app() {
                return new FlowApp(new DeviceModel("Ann"), new FlowGraph(component));
            }

            @Override
            public void close(BaseFlow flow) {
                // Counts closes so each test can check that finishing, or backing out of the first
                // slide, closes the flow exactly once.
                closed++;
            }
        };
        SlideStatsFragment fragment = new SlideStatsFragment(nav, input);
        fragment.start(store, activity);
        return fragment;
    }

    private String text() {
        // The activity exposes its views as lazies, so getValue is needed before reading the text.
        return ((TextView) activity.getText().getValue()).getText().toString();
    }

    private static void press(kotlin.Lazy<View> button) {
        button.getValue().performClick();
    }

    private static DriverNewYearStats stats() {
        DriverNewYearStats stats = new DriverNewYearStats();
        stats.totalDurationMinutes = 90;
        stats.totalDistanceKilometers = 12.5f;
        stats.totalPassengersNumber = 300;
        stats.averagePassengersPerMonth = 25;
        stats.monthWithMostTrips = 12;
        stats.monthWithLeastTrips = 1;
        stats.fiveStarRatingNumber = 40;
        return stats;
    }

    @Test
    public void driverStatsSlidesGoForwardAndBackAndTheEndIsRemembered() throws Throwable {
        SlideStatsFragment fragment = start(stats());
        // The default stats yield six steps, with the greeting first.
        assertEquals(6, ((StoryLineView) activity.getStoryLine().getValue()).getStepsCount());
        assertEquals(activity.getString(R.string.msp_greeting, "Ann"), text());

        press(activity.getMainButton());
        // Minutes shown as hours: 90 gives 1.5.
        assertEquals(activity.getString(R.string.msp_time_and_distance_record, "1.5", "12.5"), text());
        // Back from the second slide returns to index 0.
        press(activity.getBackButton());
        assertEquals(0, fragment.currentIndex);
        // Six presses from index 0 step through indices 1 to 5, and the sixth goes past the last
        // slide, which finishes.
        for (int slide = 0; slide < 6; slide++) {
            press(activity.getMainButton());
        }
        assertTrue(fragment.finished);
        assertEquals(1, closed);
        assertEquals("true", prefs.getString("ny25_stats_seen"));

        SlideStatsFragment again = start(stats());
        // Index 5 is the farewell, the last of six slides.
        assertEquals(5, again.currentIndex);
        assertEquals(activity.getString(R.string.msp_farewell), text());
    }

    @Test
    public void topPerformerAddsASlideAndBackOnTheFirstCloses() throws Throwable {
        DriverNewYearStats stats = stats();
        stats.topPerformer = true;
        SlideStatsFragment fragment = start(stats);
        // A top performer gets a seventh slide, and slide 5 holds count 12, the same number as
        // monthWithMostTrips in stats().
        assertEquals(7, fragment.slides.size());
        assertEquals(12, ((SlideStat) fragment.slides.get(5)).count);

        // Back on the first slide closes the flow without finishing, so the seen flag stays unset.
        press(activity.getBackButton());
        assertFalse(fragment.finished);
        assertEquals(1, closed);
        assertNull(prefs.getString("ny25_stats_seen"));
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void anotherInputLeavesNoSlides() throws Throwable {
        // Input other than driver stats builds no slides, so showing the first slide throws
        // IndexOutOfBoundsException.
        start("not stats");
    }
}
