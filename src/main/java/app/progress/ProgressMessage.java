package app.progress;

import app.common.CommonStrings;

/** The text of the progress overlay: kind 1 is the common "please wait". */
public final class ProgressMessage {
    public final CommonStrings strings;
    public final int kind;

    public ProgressMessage(CommonStrings strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }

    public String text() {
        return kind == 1 ? strings.pleaseWait() : null;
    }
}
