/*
 * Handles stream values for a PreorderPresenter, and kind chooses what each value means: order
 * status events, a first value that picks the tab, filter values, settings changes, order and
 * offer updates, or job lists. Each branch casts the value to the type its stream emits. It then
 * either dispatches a PreorderCommand through the presenter or pushes into one of the presenter's
 * subjects. The presenter creates one instance for each stream it subscribes.
 */
package app.driver;

import app.calendar.CalendarEvent;
import app.card.StoredValue;
import app.commands.FilterState;
import app.commands.PreorderCommand;
import app.messages.OrderStage;
import app.messages.OrderStatusEvent;
import app.messages.PreorderSettings;
import app.signal.Signal;
import app.trip.OfferTrip;
import app.trip.OrderTrip;
import app.trip.RequestKind;
import tuple.ResultBundle;
import tuple.Tuple3;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class EventConsumer implements Consumer {
    public final PreorderPresenter presenter;
    public final int kind;

    public EventConsumer(PreorderPresenter presenter2, int i) {
        this.kind = i;
        this.presenter = presenter2;
    }

    @Override
    public final void accept(Object routePoint) {
        PreorderCommand enableSwitchOnlineByPreorder;
        RequestKind geometry;
        switch (this.kind) {
            case 0:
                OrderStatusEvent commonOrderEvent = (OrderStatusEvent) routePoint;
                PreorderPresenter enterpriseEntity = this.presenter;
                int ordinal = commonOrderEvent.status.ordinal();
                // Status ordinals map as follows: 1 gives NOTIFY_ORDER_STATUS_UPDATE_FAILED, 2
                // gives REQUEST_ADD_CREDIT and 3 gives NOTIFY_SWITCHING_SUBSCRIPTION. Any other
                // ordinal, 0 included, dispatches nothing.
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        enableSwitchOnlineByPreorder = PreorderCommand.REQUEST_ADD_CREDIT;
                    } else if (ordinal != 3) {
                        return;
                    } else {
                        enableSwitchOnlineByPreorder = PreorderCommand.NOTIFY_SWITCHING_SUBSCRIPTION;
                    }
                } else {
                    enableSwitchOnlineByPreorder = PreorderCommand.NOTIFY_ORDER_STATUS_UPDATE_FAILED;
                }
                enterpriseEntity.dispatch(enableSwitchOnlineByPreorder);
                return;
            case 1:
                ResultBundle outEqOffsets = (ResultBundle) routePoint;
                PreorderPresenter kind = this.presenter;
                // OFFER is chosen only when the first integer is zero and the second is positive.
                // (0, 3) gives OFFER, while (2, 0), (2, 5) and (0, 0) give ORDER. The result goes
                // into orderType, which drives the job list.
                if (((Integer) outEqOffsets.first).intValue() != 0 || ((Integer) outEqOffsets.second).intValue() <= 0) {
                    geometry = RequestKind.ORDER;
                } else {
                    geometry = RequestKind.OFFER;
                }
                kind.orderType.onNext(geometry);
                return;
            case 2:
                Tuple3 free = (Tuple3) routePoint;
                PreorderPresenter bounds = this.presenter;
                Integer nativeSurfaceId = (Integer) free.first;
                // Both integers must be present; a null one throws NullPointerException here,
                // before anything is dispatched.
                Objects.requireNonNull(nativeSurfaceId);
                Integer contact = (Integer) free.second;
                Objects.requireNonNull(contact);
                RequestKind searchType = (RequestKind) free.third;
                PreorderCommand basePresenterController = PreorderCommand.SET_FILTER;
                // The filter lists the ORDER value first and the OFFER value second. For example,
                // (4, 1, OFFER) yields [(ORDER, 4), (OFFER, 1)] with OFFER selected.
                List points = Arrays.asList(new ResultBundle[]{new ResultBundle(RequestKind.ORDER, nativeSurfaceId), new ResultBundle(RequestKind.OFFER, contact)});
                bounds.dispatch(basePresenterController, new FilterState(points, searchType));
                return;
            case 3:
                Signal customerCounter = (Signal) routePoint;
                // The flag is read from the session when each change arrives, so the view gets the
                // value current at that change, not one captured when the screen started.
                PreorderSettings preferences = (PreorderSettings) this.presenter.session().preorderSettings;
                this.presenter.dispatch(PreorderCommand.ENABLE_PREORDERS_WHEN_OFFLINE, preferences.enabledWhenOffline);
                return;
            case 4:
                OrderTrip orderInfo = (OrderTrip) routePoint;
                PreorderPresenter lineString = this.presenter;
                // Only an ASSIGNED order that is not yet marked is announced. Setting recalculate
                // afterwards keeps a later update of the same order object from building and
                // announcing the event again.
                if (orderInfo.getStage() == OrderStage.ASSIGNED && !orderInfo.recalculate) {
                    String preorder = lineString.localization.current().futureOrderTitle((String) ((StoredValue) lineString.settings.displayName.value).get());
                    String timeText = lineString.formatter.format(orderInfo.getScheduledAt()).asText();
                    String orderList = orderInfo.getAddress();
                    Long buildReorderByOrderInfoParams = orderInfo.getStartTime();
                    // The stored event is what the presenter's add-to-calendar action later passes
                    // to its calendar manager.
                    lineString.futureOrderEvent = new CalendarEvent(preorder, timeText, orderList, buildReorderByOrderInfoParams);
                    lineString.dispatch(PreorderCommand.NOTIFY_FUTURE_ORDER_CREATED);
                    orderInfo.recalculate = true;
                    return;
                }
                return;
            case 5:
                OfferTrip offer = (OfferTrip) routePoint;
                // A new signal on progressState makes the presenter's job pipeline, which combines
                // it with the order type, run its load again.
                this.presenter.progressState.onNext(Signal.INSTANCE);
                return;
            default:
                // Kind 6, and any kind without its own branch, treats the value as the job list
                // and forwards it with SHOW_JOBS.
                Collection trips = (Collection) routePoint;
                PreorderPresenter basePresenterController2 = this.presenter;
                basePresenterController2.dispatch(PreorderCommand.SHOW_JOBS, trips);
        }
    }
}
