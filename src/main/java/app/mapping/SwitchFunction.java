/*
 * Maps a value according to the variant given to the constructor. The cases strip or lowercase
 * strings, create a sort group, look up a remote config value, build order cancel events, quote
 * endpoint descriptions, read a company name, and unwrap widgets from several activity views. Each
 * case casts its input to the type it expects, so an input of another type fails with
 * ClassCastException.
 */
package app.mapping;

import api.messages.RequestMapper;

import app.card.KeyValuePair;
import app.collections.SortedGroup;
import app.controls.MenuControl;
import app.model.Company;
import app.order.CancelReason;
import app.order.OrderId;
import app.order.actions.OrderAction;
import app.order.actions.OrderActionEvent;
import app.payment.fenvibex.FenvibexPaymentView;
import selectitem.SelectItemView;
import app.server.ServerEndpoint;
import app.sorting.SortKeyFunction;
import app.transfer.RecipientSearchView;
import app.util.Texts;
import app.widget.WebWidget;

import widgets.ButtonWidget;
import widgets.LabelWidget;
import widgets.TextWidget;
import widgets.ViewWidget;

import com.lanviren.taxi.android.presentation.fenvibex.FenvibexPaymentActivity;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import com.lanviren.taxi.driver.view.SelectItemActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity;

import java.util.Comparator;
import java.util.function.Function;

public final class SwitchFunction implements Function {
    /**
     * Values 0 to 28 select a case; any other value runs the default branch.
     */
    public final int variant;

    public SwitchFunction(int i) {
        this.variant = i;
    }

    /**
     * Composition uses the default Function behaviour around this variant's apply.
     */
    @Override
    public final Function andThen(Function function) {
        int i = this.variant;
        return Function.super.andThen(function);
    }

    @Override
    public final Function compose(Function function) {
        int i = this.variant;
        return Function.super.compose(function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // Removes only the first plus sign, escaped because replaceFirst takes a regular
                // expression: +12+3 becomes 12+3.
                return ((String) obj).replaceFirst("\\+", "");
            case 1:
                // Uses the default locale's case rules.
                return ((String) obj).toLowerCase();
            case 2:
                // The character is ignored; each call returns a new SortedGroup ordered by keys
                // from SortKeyFunction variant 29.
                Character ch = (Character) obj;
                return new SortedGroup(Comparator.comparing(new SortKeyFunction(29)));
            case 3:
                // Looks up a remote config value through the mapper of the config's remote.
                return ((RequestMapper) ((app.lifecycle.Config) obj).remote.mapper).lookup("cleanup_fallback_server_urls_push_v2");
            case 4:
                // Cases 4 to 17 each unwrap one field of the recent-order screen, as the view
                // RecentOrderViewFactory makes for it. The input must
                // be a DriverRecentOrderActivity, not just any OrderDetailsView.
                return (LabelWidget) ((DriverRecentOrderActivity) (orderdetails.OrderDetailsView) obj).orderRoute.getValue();
            case 5:
                return (ViewWidget) ((DriverRecentOrderActivity) (orderdetails.OrderDetailsView) obj).orderVehicle.getValue();
            case 6:
                return (ButtonWidget) ((DriverRecentOrderActivity) (orderdetails.OrderDetailsView) obj).orderStatus.getValue();
            case 7:
                return (ButtonWidget) ((DriverRecentOrderActivity) (orderdetails.OrderDetailsView) obj).orderNotes.getValue();
            case 8:
                return (ViewWidget) ((DriverRecentOrderActivity) (orderdetails.OrderDetailsView) obj).orderTime.getValue();
            case 9:
                return (LabelWidget) ((DriverRecentOrderActivity) (orderdetails.OrderDetailsView) obj).orderDistance.getValue();
            case 10:
                return (LabelWidget) ((DriverRecentOrderActivity) (orderdetails.OrderDetailsView) obj).orderRating.getValue();
            case 11:
                return (LabelWidget) ((DriverRecentOrderActivity) (orderdetails.OrderDetailsView) obj).orderPayment.getValue();
            case 12:
                // The stop rows' list; the help button is the screen's own.
                return (ViewWidget) ((DriverRecentOrderActivity) (orderdetails.OrderDetailsView) obj).orderStops.getValue();
            case 13:
                return (LabelWidget) ((DriverRecentOrderActivity) (orderdetails.OrderDetailsView) obj).orderPickup.getValue();
            case 14:
                return (LabelWidget) ((DriverRecentOrderActivity) (orderdetails.OrderDetailsView) obj).orderDropoff.getValue();
            case 15:
                return (ViewWidget) ((DriverRecentOrderActivity) (orderdetails.OrderDetailsView) obj).orderFare.getValue();
            case 16:
                return (ViewWidget) ((DriverRecentOrderActivity) (orderdetails.OrderDetailsView) obj).orderReceipt.getValue();
            case 17:
                return (LabelWidget) ((DriverRecentOrderActivity) (orderdetails.OrderDetailsView) obj).orderDriver.getValue();
            case 18:
                // Cases 18 and 20 wrap a cancel request, with either a chosen CancelReason or free
                // text.
                return new OrderActionEvent(OrderAction.CANCEL_ORDER_WITH_REASON, (CancelReason) obj);
            case 19:
                OrderId orderId = (OrderId) obj;
                return null;
            case 20:
                return new OrderActionEvent(OrderAction.CANCEL_ORDER_WITH_CUSTOM_REASON, (String) obj);
            case 21:
                // Wraps the endpoint description in double quotes, so x becomes "x"; cases 25 and
                // 26 do the same.
                return Texts.concat("\"", ((ServerEndpoint) obj).describe(), "\"");
            case 22:
                // Cases 22 and 23 unwrap the item list and the filter of the select-item screen;
                // the input must be a SelectItemActivity.
                return (TextWidget) ((SelectItemActivity) (SelectItemView) obj).itemList.getValue();
            case 23:
                return (MenuControl) ((SelectItemActivity) (SelectItemView) obj).itemFilter.getValue();
            case 24:
                // The pair's value must be a Company; its name is returned.
                return ((Company) ((KeyValuePair) obj).value).name;
            case 25:
                return Texts.concat("\"", ((ServerEndpoint) obj).describe(), "\"");
            case 26:
                return Texts.concat("\"", ((ServerEndpoint) obj).describe(), "\"");
            case 27:
                // Cases 27 and 28 unwrap the payment activity's title label and web page; the
                // input must be that activity.
                return (TextWidget) ((FenvibexPaymentActivity) (FenvibexPaymentView) obj).titleLabel.getValue();
            case 28:
                return (WebWidget) ((FenvibexPaymentActivity) (FenvibexPaymentView) obj).paymentPage.getValue();
            default:
                // Default for any other variant: the recipient search header; the input must be a
                // DriverRecipientSearchActivity.
                return (TextWidget) ((DriverRecipientSearchActivity) (RecipientSearchView) obj).headerLabel.getValue();
        }
    }
}
