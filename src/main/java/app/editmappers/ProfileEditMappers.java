package app.editmappers;

/**
 * View events of the profile edit (app.callbacks.ScreenFactory's, under the name it imports);
 * kind 4 normalises the typed licence number (trimmed, upper case).
 */
public final class ProfileEditMappers extends app.callbacks.ScreenFactory {
    public ProfileEditMappers(int kind) {
        super(kind);
    }

    @Override
    public Object apply(Object in) {
        if (kind == 4) {
            return in == null ? null : ((String) in).trim().toUpperCase(java.util.Locale.ROOT);
        }
        return super.apply(in);
    }
}
