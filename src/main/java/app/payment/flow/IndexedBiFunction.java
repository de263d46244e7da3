/*
 * Combines two values in one of several fixed ways, chosen by the int kind given at construction.
 * Most kinds wrap an action enum and a payload into the matching screen event. A few kinds test
 * two value objects for equality, and three act as comparators over RecordItem timestamps or
 * positions. Presenters store an instance as their eventFactory with a fixed kind: TopUpPresenter
 * uses 0 and WalletTopUpPresenter uses 1. The object holds no state beyond kind.
 */
package app.payment.flow;

import app.banner.BannerAction;
import app.banner.BannerEvent;
import app.card.PricingConfig;
import logging.LogFactory;
import app.menu.MenuAction;
import app.menu.MenuEvent;
import app.messages.PriceEntry;
import app.payment.PlaceRef;
import app.payment.Waypoint;
import app.picker.PickerAction;
import app.picker.PickerEvent;
import app.records.RecordItem;
import app.stats.SlideButton;
import app.stats.SlideCommand;
import app.stats.SlideEvent;
import app.stats.SlideInput;
import app.cardactions.CardFormAction;
import app.cardactions.CardFormEvent;
import app.wallet.view.CardListAction;
import app.wallet.view.CardListEvent;
import app.wallet.view.PaymentMethodAction;
import app.wallet.view.PaymentMethodEvent;
import app.wallet.view.TopUpMethodsAction;
import app.wallet.view.TopUpMethodsEvent;
import app.wallet.view.TopUpViewAction;
import app.wallet.view.TopUpViewEvent;
import app.wallet.view.ViewAction;
import app.wallet.view.ViewActionEvent;
import app.wallet.view.WalletDetailAction;
import app.wallet.view.WalletDetailEvent;
import app.wallet.view.WalletHistoryAction;
import app.wallet.view.WalletHistoryEvent;
import app.wallet.view.WalletHomeAction;
import app.wallet.view.WalletHomeEvent;
import app.wallet.view.WalletSettingsAction;
import app.wallet.view.WalletSettingsEvent;

import java.util.Objects;

import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.text.StringsKt;

public final class IndexedBiFunction implements BiFunction {
    /**
     * Set once in the constructor. Any value other than 0 to 19 falls to the default branch of
     * apply and builds a MenuEvent.
     */
    public final int kind;

    public IndexedBiFunction(int i) {
        this.kind = i;
    }

    /**
     * Delegates to the default BiFunction.andThen, so the returned function runs apply for this
     * kind and passes its result to function.
     */
    public final BiFunction andThen(Function function) {
        int i = this.kind;
        return BiFunction.super.andThen(function);
    }

    // The kind selects which event is built or which comparison is made.
    @Override
    public final Object apply(Object obj, Object obj2) {
        // Event kinds cast obj to one specific action enum and pass obj2 through untouched as the
        // payload. Calling an event kind with a different action type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return new TopUpMethodsEvent((TopUpMethodsAction) ((Enum) obj), obj2);
            case 1:
                return new TopUpViewEvent((TopUpViewAction) ((Enum) obj), obj2);
            case 2:
                return new ViewActionEvent((ViewAction) ((Enum) obj), obj2);
            case 3:
                return new WalletHomeEvent((WalletHomeAction) ((Enum) obj), obj2);
            case 4:
                return new WalletHistoryEvent((WalletHistoryAction) ((Enum) obj), obj2);
            case 5:
                return new WalletDetailEvent((WalletDetailAction) ((Enum) obj), obj2);
            case 6:
                return new WalletSettingsEvent((WalletSettingsAction) ((Enum) obj), obj2);
            case 7:
                return new CardListEvent((CardListAction) ((Enum) obj), obj2);
            case 8:
                return new CardFormEvent((CardFormAction) ((Enum) obj), obj2);
            case 9:
                // Both arguments must be PriceEntry, and the result is a Boolean rather than an
                // event.
                PriceEntry priceEntry = (PriceEntry) obj;
                PriceEntry otherPriceEntry = (PriceEntry) obj2;
                // Entries are equal only when type, count and amount all match; amount goes
                // through StringsKt.equals with false as its third argument rather than a
                // plain comparison.
                return Boolean.valueOf(priceEntry.type == otherPriceEntry.type && priceEntry.count == otherPriceEntry.count && StringsKt.equals(priceEntry.amount, otherPriceEntry.amount, false));
            case 10:
                return new PaymentMethodEvent((PaymentMethodAction) ((Enum) obj), obj2);
            case 11:
                return new SlideEvent((SlideCommand) ((Enum) obj), obj2);
            case 12:
                SlideButton slideButton = (SlideButton) obj;
                return new SlideInput(slideButton, obj2);
            case 13:
                RecordItem recordItem = (RecordItem) obj;
                // Sorts newest first because Long.compare is negated. For example, createdAt 200
                // against 100 gives a negative result, so the 200 item sorts ahead.
                return Integer.valueOf(-Long.compare(recordItem.getCreatedAt(), ((RecordItem) obj2).getCreatedAt()));
            case 14:
                RecordItem recordItem2 = (RecordItem) obj;
                // Sorts ascending by position: position 1 against 5 gives a negative result, so
                // lower positions come first.
                return Integer.valueOf(Long.compare(recordItem2.getPosition(), ((RecordItem) obj2).getPosition()));
            case 15:
                RecordItem recordItem3 = (RecordItem) obj;
                // Sorts descending by updatedAt, using the same negation as the createdAt
                // comparator.
                return Integer.valueOf(-Long.compare(recordItem3.getUpdatedAt(), ((RecordItem) obj2).getUpdatedAt()));
            case 16:
                PlaceRef placeRef = (PlaceRef) obj;
                PlaceRef otherPlaceRef = (PlaceRef) obj2;
                LogFactory logFactory = PricingConfig.logFactory;
                // Places are equal only when waypoints and labels match;
                // Objects.equals treats two nulls as equal.
                return Boolean.valueOf(Objects.equals(placeRef.waypoint, otherPlaceRef.waypoint) && Objects.equals(placeRef.label, otherPlaceRef.label));
            case 17:
                PickerAction pickerAction = (PickerAction) obj;
                return new PickerEvent(pickerAction, obj2);
            case 18:
                Waypoint waypoint = (Waypoint) obj;
                Waypoint otherWaypoint = (Waypoint) obj2;
                // Compares the two waypoints with Objects.equals, so two null waypoints count as
                // equal.
                return Boolean.valueOf(Objects.equals(waypoint, otherWaypoint));
            case 19:
                return new BannerEvent((BannerAction) ((Enum) obj), obj2);
            default:
                // Unlike the enum cases, obj is cast straight to MenuAction. Negative kinds and
                // kinds above 19 all land here.
                return new MenuEvent((MenuAction) obj, obj2);
        }
    }
}
