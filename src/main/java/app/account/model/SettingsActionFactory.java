package app.account.model;

import java.util.function.Function;

/**
 * Finds a field's view on the account settings screen: 0 emergency region code, 1 emergency
 * number, 2 emergency contact, 3 delete, 4 sign out, 5 the image picker (no view of its own),
 * 6 header, 7 avatar, 8 avatar button; 9 passes a picked image on as it is.
 */
public final class SettingsActionFactory implements Function<Object, Object> {
    public final int kind;

    public SettingsActionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object host) {
        if (kind == 9) {
            return host;
        }
        AccountSettingsViews views = (AccountSettingsViews) host;
        switch (kind) {
            case 0:
                return views.emergencyRegionLabel;
            case 1:
                return views.emergencyNumber;
            case 2:
                return views.emergencyContact;
            case 3:
                return views.delete;
            case 4:
                return views.logout;
            case 6:
                return views.header;
            case 7:
                return views.avatar;
            case 8:
                return views.avatarButton;
            default:
                return null;
        }
    }
}
