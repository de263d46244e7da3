package model;

/** What an offer carries for its bubble: a notice (its type), if any. */
public final class OfferInfo {
    public Notice notice;

    public static final class Notice {
        public final String type;

        public Notice(String type) {
            this.type = type;
        }
    }
}
