package mappers;

import app.stats.SlideCommand;
import app.stats.SlideEvent;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Kind 11: the SlideEvent for a SlideCommand and its model (as IndexedBiFunction kind 11 builds
 * it).
 */
public final class EventMapper implements BiFunction<Enum, Object, Object> {
    public final int kind;

    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Enum command, Object model) {
        switch (kind) {
            case 11:
                return new SlideEvent((SlideCommand) command, model);
            default:
                throw new IllegalStateException("EventMapper kind " + kind);
        }
    }
}
