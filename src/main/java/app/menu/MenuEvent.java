package app.menu;

import mvi.InputEvent;

/**
 * A user input of type MenuAction with its payload.
 */
public final class MenuEvent extends InputEvent {
    public MenuEvent(MenuAction type, Object payload) {
        super(type, payload);
    }

    public MenuEvent(MenuEventType type, Object payload) {
        super(type, payload);
    }
}
