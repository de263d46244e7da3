package app.driver;

import app.card.StoredValue;

import java.util.Locale;

/** The app settings a presenter reads: displayName holds the app's display language. */
public final class DriverSettings {
    public final Setting displayName;

    public DriverSettings(BasePresenter presenter) {
        this.displayName = new Setting(new StoredValue(presenter::appContext, "app_language", Locale.getDefault().getDisplayLanguage()));
    }

    public static final class Setting {
        public final Object value;

        Setting(Object value) {
            this.value = value;
        }
    }
}
