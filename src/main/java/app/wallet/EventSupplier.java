/*
 * Maps a fixed integer kind to a freshly built UI event each time get is called, so one class
 * serves as the event factory for many dialog buttons and prompts. Events come from several action
 * families (wallet, account, order, offer, call, running order, secure check, document), and all
 * but three carry a null payload.
 */
package app.wallet;

import commonevents.CallAction;
import commonevents.CallEvent;
import commonevents.DocumentAction;
import commonevents.DocumentEvent;
import commonevents.SecureCheckAction;
import commonevents.SecureCheckEvent;

import events.AccountAction;
import events.AccountEvent;
import events.EstimationAction;
import events.EstimationEvent;
import events.OfferAction;
import events.OfferEvent;
import events.OrderAction;
import events.OrderEvent;
import events.RunningOrderAction;
import events.RunningOrderEvent;
import events.WalletAction;
import events.WalletEvent;

import java.util.function.Supplier;

import app.shared.ImageSource;

public final class EventSupplier implements Supplier
{
    /**
     * Set at construction and never changed; kinds 0 to 28 each have a case, and every other
     * value, negatives included, falls to the default document logout event.
     */
    public final int kind;

    public EventSupplier(int kind) {this.kind = kind;  }

    @Override
    public final Object get()
    {
        // Some kinds share an outcome: kinds 3 and 4 both give an order exit, and 5, 7, 8 and 9
        // all give the decline-cancel event, so changing one case leaves the others that share its
        // event unchanged.
        switch(kind)
        {
            case 0: return new WalletEvent(WalletAction.CLOSE_WALLET_PAYMENT_PROCESSING_DIALOG, null);
            case 1: return new AccountEvent(AccountAction.LOGOUT_CONFIRMED, null);
            case 2: return new AccountEvent(AccountAction.CONFIRM_DELETE_ACCOUNT, null);
            case 3: return new OrderEvent(OrderAction.EXIT, null);
            case 4: return new OrderEvent(OrderAction.EXIT, null);
            case 5: return new OrderEvent(OrderAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 6: return new OrderEvent(OrderAction.CANCEL_ORDER_FROM_WARNING, null);
            case 7: return new OrderEvent(OrderAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 8: return new OrderEvent(OrderAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 9: return new OrderEvent(OrderAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 10: return new OfferEvent(OfferAction.EXIT_WITH_OFFER_DISPOSED_CONFIRM, null);
            case 11: return new OfferEvent(OfferAction.ADD_CREDIT_CARD, null);
            case 12: return new OfferEvent(OfferAction.ADD_CREDIT_CARD_CANCELLED, null);
            case 13: return new OfferEvent(OfferAction.EXIT_WITH_OFFER_DISPOSED_CONFIRM, null);
            // Wraps an estimation event as the payload of a custom offer event, so the listener
            // receives the nested request to open the manual estimation page.
            case 14: return new OfferEvent(OfferAction.CUSTOM, new EstimationEvent(EstimationAction.OPEN_CUSTOM_MANUALLY_ESTIMATION_PAGE, null));
            case 15: return new CallEvent(CallAction.CALL_WARNING_ACCEPTED, null);
            case 16: return new RunningOrderEvent(RunningOrderAction.ADD_CREDIT, null);
            case 17: return new RunningOrderEvent(RunningOrderAction.BACKGROUND_RESTRICTIONS_RESOLVE_AGREED, null);
            case 18: return new RunningOrderEvent(RunningOrderAction.CANCEL_RUNNING_ORDER, null);
            case 19: return new RunningOrderEvent(RunningOrderAction.ADD_ORDER_TO_CALENDAR, null);
            case 20: return new RunningOrderEvent(RunningOrderAction.ENABLE_PUSH_NOTIFICATIONS, null);
            case 21: return new RunningOrderEvent(RunningOrderAction.CANCEL_RUNNING_ORDER, null);
            case 22: return new RunningOrderEvent(RunningOrderAction.CANCEL_RUNNING_ORDER, null);
            case 23: return new SecureCheckEvent(SecureCheckAction.CANCEL_3DS, null);
            case 24: return new DocumentEvent(DocumentAction.GOTO_APP_SETTINGS, null);
            case 25: return new DocumentEvent(DocumentAction.SHOW_DOCUMENT_IMAGE, null);
            // Kinds 26 and 27 differ only in the image source payload: 26 asks for the camera, 27
            // for the gallery.
            case 26: return new DocumentEvent(DocumentAction.OBTAIN_IMAGE, ImageSource.CAMERA);
            case 27: return new DocumentEvent(DocumentAction.OBTAIN_IMAGE, ImageSource.GALLERY);
            case 28: return new DocumentEvent(DocumentAction.DELETE_DOCUMENT, null);
            default: return new DocumentEvent(DocumentAction.LOGOUT_CONFIRMED, null);
        }
    }
}
