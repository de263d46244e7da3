package callbacks;

import java.util.function.Consumer;

/**
 * What a picker reports back; kind 12: the profile chosen (null for the public sign-up), kept as
 * the picker's result.
 */
public final class ProfileCallback implements Consumer<Object> {
    public final int kind;
    public Object chosen;
    public boolean answered;

    public ProfileCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object profile) {
        chosen = profile;
        answered = true;
    }
}
