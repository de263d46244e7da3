/*
 * Wraps a screen's title, message and primary and secondary labels in a Strings value that Source
 * hands back through strings(); both classes only store and return what they were given.
 */
package app.text;

/** A screen's texts. */
public class Source {
    private final Strings strings;

    public Source(Strings strings) {
        this.strings = strings;
    }

    public Strings strings() {
        return strings;
    }

    /** Texts by role. */
    public static class Strings {
        public final String title;
        public final String message;
        public final String primaryLabel;
        public final String secondaryLabel;

        /**
         * Any value, null included, is stored without a check.
         */
        public Strings(String title, String message, String primaryLabel, String secondaryLabel) {
            this.title = title;
            this.message = message;
            this.primaryLabel = primaryLabel;
            this.secondaryLabel = secondaryLabel;
        }

        public String title() {
            return title;
        }

        public String message() {
            return message;
        }

        public String primaryLabel() {
            return primaryLabel;
        }

        public String secondaryLabel() {
            return secondaryLabel;
        }
    }
}
