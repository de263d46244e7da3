/*
 * Builds a fresh bubble dependency on each get, picking its type by kind. The context-based ones
 * take the manager's context, cast to Context.
 */
package overlay;

import android.content.Context;

import app.bubble.BubbleManager;

import contacts.ContactLookup;
import core.Clock;
import format.DateFormatter;
import format.DurationFormatter;
import format.LabelFormatter;
import format.PercentFormatter;
import format.TimeFormatter;
import images.AvatarLoader;
import localization.Localizer;
import preferences.AppSettings;
import tracking.BubbleStateMachine;

import java.util.function.Supplier;

/**
 * Makes one of the bubble's dependencies by kind: 0 contact lookup, 1 texts, 6 dates, 7 durations,
 * 8 settings, 9 times, 10 fare labels, 11 surge percents, 12 avatars, 13 clock, 14 state machine.
 */
public final class DependencyInitializer implements Supplier {
    public final BubbleManager manager;
    public final int kind;

    public DependencyInitializer(BubbleManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The cast runs before the switch, for every kind. So a manager context that is not a
        // Context throws ClassCastException even for the kinds that need no context.
        Context context = (Context) manager.context;
        switch (kind) {
            case 0:
                return new ContactLookup(context);
            case 1:
                return new Localizer(context);
            case 6:
                return new DateFormatter();
            case 7:
                return new DurationFormatter();
            case 8:
                return new AppSettings(context);
            case 9:
                return new TimeFormatter();
            case 10:
                return new LabelFormatter();
            case 11:
                return new PercentFormatter();
            case 12:
                return new AvatarLoader(context);
            case 13:
                return new Clock();
            // Kinds 2 to 5 and any value above 13 match no case and land here, so they yield a
            // BubbleStateMachine just as kind 14 does.
            default:
                return new BubbleStateMachine();
        }
    }
}
