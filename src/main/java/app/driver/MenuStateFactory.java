package app.driver;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * The side menu's first state, before the sources have given their values: kind 5 the menu with
 * no rows.
 */
public final class MenuStateFactory implements Supplier<Object> {
    public final int kind;

    public MenuStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new ArrayList<MenuRow>();
    }
}
