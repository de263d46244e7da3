package ui;

/** A screen's fixed configuration, by its kind. */
public final class ScreenConfig {
    public final int kind;

    public ScreenConfig(int kind) {
        this.kind = kind;
    }
}
