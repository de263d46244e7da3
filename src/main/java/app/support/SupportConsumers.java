package app.support;

import app.actions.SupportAction;

import java.util.function.Consumer;

/**
 * Runs a support action on the attached view: kind 0 opens the action's link, 1 calls its number.
 */
public final class SupportConsumers implements Consumer<Object> {
    public final SupportAction action;
    public final int kind;

    public SupportConsumers(SupportAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void accept(Object view) {
        switch (kind) {
            case 0:
                ((SupportHost) view).openLink((String) action.payload);
                break;
            case 1:
                ((SupportHost) view).call((String) action.payload);
                break;
            default:
                throw new IllegalStateException("SupportConsumers kind " + kind);
        }
    }
}
