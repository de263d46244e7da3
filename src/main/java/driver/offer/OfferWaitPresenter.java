/*
 * Presents an offer the driver can accept, cancel or put aside; choice 0 accepts, 1 cancels then
 * dismisses, 2 dismisses. Construction pins the trip, and only a trip that was not already pinned
 * gets the timed ring from refreshAcceptState, where a posted timeout task bounds the sound.
 * onStart observes the offer through a SubscriptionCache, and onStop disposes it and removes the
 * timeout task. A timezone setting change redraws the offer info.
 */
package driver.offer;

import app.component.AppComponent;

import common.TimeSource;

import tls.TlsConfig;

import di.Provided;

import events.ChoiceEvent;
import events.ChoiceKind;
import events.EventType;

import inject.ComponentProvider;

import map.RouteController;

import app.driver.PairMapper;
import mapping.PresenterConsumer;

import navigation.Navigator;

import offerui.OfferCommand;
import offerui.WaitAcceptState;
import offerui.WaitAction;
import offerui.WaitMessage;

import presenter.PresenterArgs;
import presenter.PresenterEvent;

import repository.TripUpdater;

import routes.RouteProvider;

import services.OfferServices;

import settings.SettingKey;

import subscriptions.SubscriptionCache;

import app.trip.OfferTrip;

import views.EstimationView;


import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collection;
import java.util.HashMap;

public final class OfferWaitPresenter extends OfferPresenterBase {
    public final SubscriptionCache pendingSubscriptions = new SubscriptionCache(18);
    /**
     * The single timeout task; it is removed before each reschedule and on stop.
     */
    public final PostedTask timeoutRunnable = new PostedTask(this, 3);
    /**
     * Read from offerServices at construction, separately from the clock that bindComponent sets.
     */
    public final TimeSource timeSource = offerServices().timeSource;
    /**
     * The trip's pinned state before this presenter pinned it; true turns off the sound handling
     * in refreshAcceptState.
     */
    public final boolean wasFlagged;

    public OfferWaitPresenter(TlsConfig args, OfferTrip offerTrip, boolean z) {
        super(args, offerTrip);
        this.wasFlagged = offerTrip.pinned;
        if (!this.wasFlagged) {
            offerTrip.pinned = true;
        }
        this.mapper = new PairMapper(21);
        // The see-later button is shown full width only when the third argument is false.
        emit(OfferCommand.CUSTOM, new WaitMessage(WaitAction.SHOW_SEE_LATER_AS_FULL_BUTTON, !z));
    }

    @Override
    public final void handleEvent(PresenterEvent presenterEvent) {
        if (presenterEvent.kind == EventType.CUSTOM) {
            int ordinal = ((ChoiceKind) ((ChoiceEvent) presenterEvent.payload).choice).ordinal();
            // Ordinals above 2 are ignored.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    this.tripUpdater.cancel((OfferTrip) this.trip);
                    dismiss();
                } else if (ordinal == 2) {
                    dismiss();
                }
            } else {
                acceptOffer();
            }
        } else {
            super.handleEvent(presenterEvent);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.handler.removeCallbacks(this.timeoutRunnable);
        HashMap subscriptions = (HashMap) this.pendingSubscriptions.subscriptions;
        // Every cached subscription is disposed, then the map is cleared so a later onStart starts
        // empty.
        for (Disposable disposable : (Collection<Disposable>) subscriptions.values()) {
            disposable.dispose();
        }
        subscriptions.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        refreshAcceptState();
        showRoute();
        setAllowExit(true);
        OfferServices offerServices = offerServices();
        Observable observable = offerServices.observeOffer((OfferTrip) this.trip);
        // Offer updates go to PresenterConsumer kind 8 through the cache, which onStop empties.
        this.pendingSubscriptions.bind(observable, new PresenterConsumer(this, 8));
    }

    @Override
    public final void onSettingChanged(SettingKey settingKey) {
        super.onSettingChanged(settingKey);
        // Only a timezone change redraws the offer info, because the shown times depend on it.
        if (settingKey == SettingKey.TIMEZONE) {
            refreshOfferInfo();
        }
    }

    @Override
    public final void bindComponent(AppComponent appComponent) {
        RouteProvider routeProvider = (RouteProvider) appComponent.routeProvider;
        Navigator navigator = routeProvider.build();
        Provided.check(navigator);
        this.pickupNavigator = navigator;
        this.tripUpdater = (TripUpdater) ((ComponentProvider) appComponent.tripUpdaterProvider).get();
        Navigator navigator2 = routeProvider.build();
        Provided.check(navigator2);
        this.dropoffNavigator = navigator2;
        TimeSource clock = ((AppComponent) appComponent.parent).getTimeSource();
        Provided.check(clock);
        // Unlike the incoming offer presenter, no offer repository is bound here.
        this.clock = clock;
    }

    @Override
    public final void setAllowExit(boolean z) {
        this.allowExit = z;
        emit(OfferCommand.CUSTOM, new WaitMessage(WaitAction.ALLOW_EXIT, z));
    }

    @Override
    public final void refreshAcceptState() {
        // The previous timeout is cancelled, so only one can be pending.
        this.handler.removeCallbacks(this.timeoutRunnable);
        OfferTrip offerTrip = (OfferTrip) this.trip;
        Long deadline = offerTrip.getDeadline();
        Long createdAt = offerTrip.getCreatedAt();
        boolean z = !offerTrip.isOngoing() && createdAt != null;
        // now is read once and used for the deadline branch; the createdAt branch reads the time
        // again.
        long now = this.timeSource.now();
        WaitAcceptState waitAcceptState = new WaitAcceptState(createdAt, deadline, z);
        emit(OfferCommand.CUSTOM, new WaitMessage(WaitAction.UPDATE_OFFER_ACCEPT_STATE, waitAcceptState));
        if (!this.wasFlagged) {
            long j = 0;
            // With createdAt, the delay is the time left until it. Otherwise, 10000 ms after the
            // deadline gives 15000 − 10000 = 5000 ms. If both are null, the delay stays 0 and the
            // sound stops.
            if (createdAt != null) {
                j = createdAt.longValue() - this.timeSource.now();
            } else if (deadline != null) {
                // Keep ringing for 15 seconds after the deadline timestamp
                j = 15000 - (now - deadline.longValue());
            }
            // A positive delay posts the timeout and plays the sound; zero or less stops the
            // sound.
            if (j > 0) {
                this.handler.postDelayed(this.timeoutRunnable, j);
                emitCommand(OfferCommand.PLAY_SOUND);
                return;
            }
            emit(OfferCommand.STOP_SOUND, Boolean.valueOf(false));
        }
    }

    @Override
    public final void refreshOfferInfo() {
        emit(OfferCommand.SET_OFFER_INFO, this.trip);
        this.routeManager.rebuildMarkers();
        RouteController routeController = this.routeManager;
        // The route controller's mode is set before the route is refreshed.
        routeController.setMode(3);
        routeController.refreshRoute(true, true);
    }

    @Override
    public final EstimationView createView(PresenterArgs presenterArgs) {
        return (EstimationView) ((ComponentProvider) this.services.providers.wait).get();
    }
}
