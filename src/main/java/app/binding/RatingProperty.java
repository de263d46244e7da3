package app.binding;

import android.view.View;
import android.widget.RatingBar;

import app.properties.Property;

import java.util.function.Function;

/** Stars (a RatingBar; the stars the user gives go out on events) or a status shown as text. */
public class RatingProperty extends Property {
    public RatingProperty(ViewModel owner, Function factory) {
        super(owner, factory);
    }

    @Override
    protected void render(View view) {
        if (view instanceof RatingBar) {
            RatingBar bar = (RatingBar) view;
            value.bind(stars -> bar.setRating(stars instanceof Float ? (Float) stars : 0f));
            bar.setOnRatingBarChangeListener((b, stars, fromUser) -> {
                if (fromUser) {
                    events.onNext(Math.round(stars));
                }
            });
            return;
        }
        super.render(view);
    }
}
