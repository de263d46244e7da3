/*
 * Drives MultiScreenPresenter on a real YearResultsActivity under Robolectric. Before each test
 * the activity is built, and the presenter is created with a ScreenRegistry and a number and
 * attached to it. Tests then send SlideEvent actions through handleAction and read the views back
 * through the activity's lazy getters. SET_SLIDES_AMOUNT sets the story line's step count.
 * SET_SLIDE takes a SlideStat: its first number becomes the current step, its second selects the
 * slide kind, and its tuple values fill that slide's text.
 */
package app.presentation.screen;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.screens.ScreenRegistry;
import app.stats.SlideButton;
import app.stats.SlideCommand;
import app.stats.SlideEvent;
import app.stats.SlideInput;
import app.stats.SlideStat;

import com.lanviren.taxi.android.presentation.view.YearResultsActivity;
import com.lanviren.taxi.design.customviews.StoryLineView;
import com.lanviren.taxi.driver.view.R;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tuple.Nothing;

@RunWith(RobolectricTestRunner.class)
public class MultiScreenPresenterSlidesTest {
    private YearResultsActivity activity;
    private MultiScreenPresenter presenter;

    /** A slide's values in order, as the tuples carry them. */
    private static Nothing values(Object... values) {
        return new Nothing() {
            @Override
            public Object[] toArray() {
                return values;
            }
        };
    }

    /**
     * Resolves the lazy view and reads its text; the view must be a TextView.
     */
    private static String shown(kotlin.Lazy<View> view) {
        return ((TextView) view.getValue()).getText().toString();
    }

    @Before
    public void attach() throws Throwable {
        activity = Robolectric.buildActivity(YearResultsActivity.class).setup().get();
        presenter = new MultiScreenPresenter(new ScreenRegistry(activity), 3);
        presenter.attach(activity);
    }

    @Test
    public void slideShowsItsTextAndStepAndButtonsReportPresses() {
        // Subscribed before any action, so both button presses below are recorded.
        TestObserver<Object> inputs = (TestObserver<Object>) presenter.eventStream().test();

        presenter.handleAction(new SlideEvent(SlideCommand.SET_SLIDES_AMOUNT, 6));
        // Slide kind 4 gets a Long of minutes and a Float distance, at step 3 of the 6 set just
        // above.
        presenter.handleAction(new SlideEvent(SlideCommand.SET_SLIDE, new SlideStat(3, 4, values(150L, 12.5f))));
        activity.getMainButton().getValue().performClick();
        activity.getBackButton().getValue().performClick();

        // Minutes are shown as hours: 150 gives 2.5.
        assertEquals(activity.getString(R.string.msp_time_and_distance, "2.5", "12.5"), shown(activity.getText()));
        // The time-and-distance slide shows its note as a visible subtitle.
        assertEquals(activity.getString(R.string.msp_time_and_distance_note), shown(activity.getSubtitle()));
        assertEquals(View.VISIBLE, activity.getSubtitle().getValue().getVisibility());
        assertEquals(activity.getString(R.string.msp_next), shown(activity.getMainButton()));
        StoryLineView storyLine = (StoryLineView) activity.getStoryLine().getValue();
        assertEquals(6, storyLine.getStepsCount());
        assertEquals(3, storyLine.currentStep);
        // Exactly two inputs, in click order: main, then back.
        inputs.assertValueCount(2);
        assertEquals(SlideButton.MAIN_BUTTON, ((SlideInput) inputs.values().get(0)).type);
        assertEquals(SlideButton.BACK, ((SlideInput) inputs.values().get(1)).type);
    }

    @Test
    public void greetingHidesTheSubtitleAndUnknownKindKeepsTheButton() {
        // A kind-2 slide is shown first, and the greeting that follows still leaves the subtitle
        // gone.
        presenter.handleAction(new SlideEvent(SlideCommand.SET_SLIDE, new SlideStat(1, 2, values(90L, 3L))));
        // Kind 1 with one String value is the greeting, and its main button reads start.
        presenter.handleAction(new SlideEvent(SlideCommand.SET_SLIDE, new SlideStat(0, 1, values("Ann"))));
        assertEquals(View.GONE, activity.getSubtitle().getValue().getVisibility());
        assertEquals(activity.getString(R.string.msp_greeting, "Ann"), shown(activity.getText()));
        assertEquals(activity.getString(R.string.msp_start), shown(activity.getMainButton()));

        // Kind 40 matches no slide: the button keeps the greeting's text, while the story line
        // still moves to step 2.
        presenter.handleAction(new SlideEvent(SlideCommand.SET_SLIDE, new SlideStat(2, 40, values())));
        assertEquals(activity.getString(R.string.msp_start), shown(activity.getMainButton()));
        assertEquals(2, ((StoryLineView) activity.getStoryLine().getValue()).currentStep);
    }

    /**
     * Slide values are cast, not converted, so a Long where a Float is expected throws.
     */
    @Test(expected = ClassCastException.class)
    public void slideValuesOfOtherTypesFail() {
        // The rides slide wants Float, Long, Float, Long.
        presenter.handleAction(new SlideEvent(SlideCommand.SET_SLIDE, new SlideStat(2, 3, values(1L, 2L, 3L, 4L))));
    }
}
