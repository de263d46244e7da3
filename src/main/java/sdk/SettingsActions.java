package sdk;

import io.reactivex.rxjava3.functions.Action;

import java.util.Map;

/** Kind 0 turns the feature on in the settings, any other kind records that it was applied. */
public final class SettingsActions implements Action {
    public final Object settings;
    public final int kind;

    public SettingsActions(Object settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((Map) settings).put(kind == 0 ? "enabled" : "applied", Boolean.TRUE);
    }
}
