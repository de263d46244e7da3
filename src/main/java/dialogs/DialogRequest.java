package dialogs;

import java.util.List;

/** A dialog a presenter asks its view for: tag, kind, texts, buttons and the default one. */
public final class DialogRequest {
    public final String tag;
    public final int kind;
    public final String title;
    public final String message;
    public final List<?> buttons;
    public final Object defaultButton;
    public final Object payload;
    /** The dialog on screen once the view shows it. */
    public Object view;

    public DialogRequest(String tag, int kind, String title, String message, List<?> buttons, Object defaultButton, Object payload) {
        this.tag = tag;
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
        this.defaultButton = defaultButton;
        this.payload = payload;
    }
}
