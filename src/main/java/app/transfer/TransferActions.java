/*
 * Maps a dialog button's kind to the event it yields, an ActionHolder2 with a DialogChoice type
 * and no payload. Kind 0 acknowledges the like dialog and 14 a Stripe error; kinds 24 to 28 are
 * retry, open app settings, take photo, choose from gallery and remove photo.
 */
package app.transfer;

import app.domain.SearchType;
import app.events.DialogChoice;
import app.events.SearchEvent;
import app.screen.ActionHolder2;

import java.util.function.Supplier;

/** The event a dialog button of the transfer, Stripe and profile edit screens yields. */
public final class TransferActions implements Supplier<Object> {
    public final int kind;

    public TransferActions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kinds not listed, such as 1 to 13, reach default.
        switch (kind) {
            case 0:
                return new ActionHolder2(DialogChoice.LIKE_SEEN, null);
            case 14:
                return new ActionHolder2(DialogChoice.STRIPE_ERROR_SEEN, null);
            case 24:
                return new ActionHolder2(DialogChoice.RETRY, null);
            case 25:
                return new ActionHolder2(DialogChoice.OPEN_APP_SETTINGS, null);
            case 26:
                return new ActionHolder2(DialogChoice.TAKE_PHOTO, null);
            case 27:
                return new ActionHolder2(DialogChoice.CHOOSE_FROM_GALLERY, null);
            case 28:
                return new ActionHolder2(DialogChoice.REMOVE_PHOTO, null);
            default:
                // The button only closes its dialog.
                return null;
        }
    }
}
