/*
 * Checks that EventSupplier turns an integer kind into a new InputEvent, sampling kinds whose type
 * or payload differ, plus the fallback for an unknown kind.
 */
package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import app.shared.ImageSource;

import commonevents.DocumentAction;

import events.EstimationAction;
import events.OfferAction;
import events.OrderAction;
import events.WalletAction;

import mvi.InputEvent;

import org.junit.Test;

public class EventSupplierTest {

    private static InputEvent event(int kind) {
        return (InputEvent) new EventSupplier(kind).get();
    }

    @Test
    public void eachKindGivesItsEventAndUnknownKindsLogOut() {
        assertEquals(WalletAction.CLOSE_WALLET_PAYMENT_PROCESSING_DIALOG, event(0).type);
        assertEquals(OrderAction.DECIDED_NOT_TO_CANCEL_ORDER, event(9).type);
        InputEvent custom = event(14);
        assertEquals(OfferAction.CUSTOM, custom.type);
        // Kind 14 nests a second event as the payload of the CUSTOM one.
        assertEquals(EstimationAction.OPEN_CUSTOM_MANUALLY_ESTIMATION_PAGE, ((InputEvent) custom.payload).type);
        assertEquals(ImageSource.CAMERA, event(26).payload);
        assertEquals(ImageSource.GALLERY, event(27).payload);
        assertEquals(DocumentAction.LOGOUT_CONFIRMED, event(29).type);
        // An unknown kind such as -1 falls back to the same logout event as kind 29.
        assertEquals(DocumentAction.LOGOUT_CONFIRMED, event(-1).type);
        assertNull(event(3).payload);
        // Each get builds a new event, even for the same kind.
        assertNotSame(event(3), event(3));
    }
}
