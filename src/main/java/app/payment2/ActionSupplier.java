/*
 * Maps a fixed integer index to one event object, so a single Supplier class can stand in for many
 * argument-free factories. The index is set once in the constructor, and most indices build a new
 * object on every get() call. The products cover image capture, card form, payment, script, call
 * confirmation, approval settings, screen, cancel, company, dialog, search and order events. Any
 * index outside 0 to 28 falls through to an ADD_CREDIT order event.
 */
package app.payment2;

import app.cardactions.CardFormAction;
import app.cardactions.CardFormEvent;
import app.cardactions.DialogAction;
import app.cardactions.DialogEvent;
import app.cardactions.ScreenAction;
import app.cardactions.ScreenEvent;

import app.events.CallAction;
import app.events.CallEvent;
import app.events.ClientOperationLog;
import app.events.ClientScreenAction;
import app.events.ClientScriptGenerator;
import app.events.CompanyAction;
import app.events.OperationType;
import app.events.ScriptStatus;

import app.shared.ImageSource;

import app.trip.SearchMode;

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

import java.util.function.Supplier;

import app.orders.ApprovalSetting;
import app.orders.CancelAction;
import app.orders.CancelEvent;
import app.orders.OrderAction;
import app.orders.OrderEvent;
import app.orders.PaymentAction;
import app.orders.PaymentEvent;
import app.orders.ReportReason;
import app.orders.SearchAction;
import app.orders.SearchEvent;
import app.orders.SettingType;

public final class ActionSupplier implements Supplier
{
    /**
     * Chooses which product get() builds; it is final and set only in the constructor, so an
     * instance always yields the same kind of object.
     */
    public final int index;

    @Override
    public final Object get()
    {
        // Each case pairs an action with an optional argument; null as the second argument means
        // the event carries no extra value.
        switch(index)
        {
            // Indices 0 and 1 differ only in the image source passed with OBTAIN_IMAGE.
            case 0: // '\0'
                return new ClientOperationLog(OperationType.OBTAIN_IMAGE, ImageSource.CAMERA);

            case 1: // '\001'
                return new ClientOperationLog(OperationType.OBTAIN_IMAGE, ImageSource.GALLERY);

            case 2: // '\002'
                return new CardFormEvent(CardFormAction.SHOW_APP_SETTINGS, null);

            case 3: // '\003'
                return new CardFormEvent(CardFormAction.PENDING_CARD_AGREED, null);

            case 4: // '\004'
                return new CardFormEvent(CardFormAction.EXIT, null);

            case 5: // '\005'
                return new PaymentEvent(PaymentAction.PAYMENT_WITH_CHANGE, null);

            case 6: // '\006'
                return new PaymentEvent(PaymentAction.PAYMENT_WITHOUT_CHANGE, null);

            case 7: // '\007'
                // Indices 7 and 8 share the REPORT action and differ only in the reason they
                // carry.
                return new PaymentEvent(PaymentAction.REPORT, ReportReason.NO_FUNDS);

            case 8: // '\b'
                return new PaymentEvent(PaymentAction.REPORT, ReportReason.WRONG_TOTAL);

            case 9: // '\t'
                return null;

            case 10: // '\n'
                return new ClientScriptGenerator(ScriptStatus.SUCCESS_CONFIRMED, null);

            case 11: // '\013'
                return new CallEvent(CallAction.CONFIRM_CALL, null);

            case 12: // '\f'
                // Indices 12 and 13 log the same CONFIRM_APPROVAL_REQUIRED setting, as false and
                // as true.
                return new ClientOperationLog(OperationType.CUSTOM, new ApprovalSetting(SettingType.CONFIRM_APPROVAL_REQUIRED, Boolean.FALSE));

            case 13: // '\r'
                return new ClientOperationLog(OperationType.CUSTOM, new ApprovalSetting(SettingType.CONFIRM_APPROVAL_REQUIRED, Boolean.TRUE));

            case 14: // '\016'
                return new ScreenEvent(ScreenAction.EXIT, null);

            case 15: // '\017'
                return new CancelEvent(CancelAction.EXIT, null);

            // Indices 16, 17, 19 and 21 build the same DECIDED_NOT_TO_CANCEL_ORDER event, and 15
            // and 20 the same EXIT event; editing one case leaves the others unchanged.
            case 16: // '\020'
                return new CancelEvent(CancelAction.DECIDED_NOT_TO_CANCEL_ORDER, null);

            case 17: // '\021'
                return new CancelEvent(CancelAction.DECIDED_NOT_TO_CANCEL_ORDER, null);

            case 18: // '\022'
                return new CancelEvent(CancelAction.CANCEL_ORDER_FROM_WARNING, null);

            case 19: // '\023'
                return new CancelEvent(CancelAction.DECIDED_NOT_TO_CANCEL_ORDER, null);

            case 20: // '\024'
                return new CancelEvent(CancelAction.EXIT, null);

            case 21: // '\025'
                return new CancelEvent(CancelAction.DECIDED_NOT_TO_CANCEL_ORDER, null);

            case 22: // '\026'
                // Unlike the other cases, this returns the shared RxJava empty Completable
                // instance rather than a new object.
                return CompletableEmpty.INSTANCE;

            case 23: // '\027'
                return new ClientScreenAction(CompanyAction.NO_COMPANIES_CONFIRM, null);

            case 24: // '\030'
                return new DialogEvent(DialogAction.EXIT, null);

            case 25: // '\031'
                // Indices 25 and 26 set the search mode, while 27 dismisses the choice without
                // giving a mode.
                return new SearchEvent(SearchAction.SET_SEARCH_TYPE, SearchMode.BY_VEHICLE_NUMBER);

            case 26: // '\032'
                return new SearchEvent(SearchAction.SET_SEARCH_TYPE, SearchMode.BY_PHONE_NUMBER);

            case 27: // '\033'
                return new SearchEvent(SearchAction.DISMISS_SET_SEARCH_TYPE, null);

            case 28: // '\034'
                return new OrderEvent(OrderAction.ADD_TO_CALENDAR, null);
        }
        // Reached for every index other than 0 to 28, including negatives, so an out-of-range
        // index yields an ADD_CREDIT event instead of an error.
        return new OrderEvent(OrderAction.ADD_CREDIT, null);
    }

    /**
     * The index is the only state, and no range check is made here.
     */
    public ActionSupplier(int i)
    {
        index = i;
    }
}
