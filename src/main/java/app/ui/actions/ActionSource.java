package app.ui.actions;

import app.mvi.Intent;

import java.util.function.BiFunction;
import java.util.function.Supplier;

/** Gives the factory of a screen's events (1: account settings, 15: its licence field): an action with its payload. */
public class ActionSource implements Supplier<BiFunction<Enum, Object, Object>> {
    public final int kind;

    public ActionSource(int kind) {
        this.kind = kind;
    }

    @Override
    public BiFunction<Enum, Object, Object> get() {
        return Intent::new;
    }
}
