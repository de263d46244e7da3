package app.events;

import mvi.InputEvent;

/**
 * A user input of type ScriptStatus with its payload.
 */
public final class ClientScriptGenerator extends InputEvent {
    public ClientScriptGenerator(ScriptStatus type, Object payload) {
        super(type, payload);
    }
}
