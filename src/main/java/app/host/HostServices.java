package app.host;

import java.util.function.Supplier;

/** Services a session host offers; stringsProvider gives the reconnecting text. */
public final class HostServices {
    public interface Text {
        String getText();
    }

    public final Supplier<Text> stringsProvider;

    public HostServices(Supplier<Text> stringsProvider) {
        this.stringsProvider = stringsProvider;
    }
}
