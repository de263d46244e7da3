package dialogfunctions;

import java.util.function.Supplier;

/**
 * Supplies the event a dialog button sends; variant 9 sends none (the button only dismisses).
 */
public final class DialogSuppliers implements Supplier {
    public final int kind;

    public DialogSuppliers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
