package app.actions;

import app.account.model.AccountSettingsViews;

import java.util.function.Function;

/**
 * Finds a field's view on the account settings screen: 23 licence, 24 region, 25 region code,
 * 26 phone number, 27 name, 28 email, 29 emergency region.
 */
public final class ActionParser implements Function<Object, Object> {
    public final int kind;

    public ActionParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object host) {
        AccountSettingsViews views = (AccountSettingsViews) host;
        switch (kind) {
            case 23:
                return views.license;
            case 24:
                return views.region;
            case 25:
                return views.regionLabel;
            case 26:
                return views.number;
            case 27:
                return views.name;
            case 28:
                return views.email;
            default:
                return views.emergencyRegion;
        }
    }
}
