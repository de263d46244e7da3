/*
 * Picks, by kind, one slide view holder of a YearResultsActivity and returns its current value, as
 * an RxJava function.
 */
package app.slides;

import com.lanviren.taxi.android.presentation.view.YearResultsActivity;

import io.reactivex.rxjava3.functions.Function;

/**
 * Year-results slide views in a YearResultsActivity: 9 the text, 10 the main button, 11 the back
 * button, 12 the subtitle, 13 the image.
 */
public final class SlideBuilders implements Function<Object, Object> {
    public final int kind;

    public SlideBuilders(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object host) {
        // Any other host type fails here with a ClassCastException.
        YearResultsActivity activity = (YearResultsActivity) host;
        switch (kind) {
            // Each case reads the holder's value at the time of the call, so a later change is not
            // seen.
            case 9:
                return activity.getText().getValue();
            case 10:
                return activity.getMainButton().getValue();
            case 11:
                return activity.getBackButton().getValue();
            case 12:
                return activity.getSubtitle().getValue();
            case 13:
                return activity.getImage().getValue();
            // A kind outside 9 to 13 is accepted by the constructor and fails only here, when
            // applied.
            default:
                throw new IllegalStateException("SlideBuilders kind " + kind);
        }
    }
}
