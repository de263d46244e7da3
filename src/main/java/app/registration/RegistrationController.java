/*
 * Coordinates the driver registration flow. The constructor builds one ordered StepList and keeps
 * insertIndex and lastIndex so later steps can be placed in the middle of it. It completes the
 * profile, vehicle and company steps when a session exists or is loading, and sends a one-time
 * first-launch event. onStart registers with the environment, refreshes the steps, attaches the
 * session observer and subscribes to account, status and state streams. onDestroy undoes this: it
 * closes any dialog, removes the observer, disposes, and resets every step under a lock.
 */
package app.registration;

import app.account.AccountState;
import app.account.AccountUpdate;

import app.analytics.Analytics;

import app.binding.BasicSink;

import app.controller.BaseCoordinator;
import app.controller.Request;

import app.core.Controller;

import app.details.OrderDetailsHelper;

import app.dialog.DialogEvent;
import app.dialog.DialogEventType;

import app.driver.RegistrationDialog;

import app.events.EventFactory;
import app.events.Holder;

import app.filter.Filter;

import app.flow.RegistrationListener;
import app.flow.TransitionType;
import app.flow.ViewEvent;
import app.flow.ViewResult;

import app.inject.Provider;

import app.input.RegistrationEvent;

import app.logging.Logger;

import app.rx.Sink;

import app.stepflow.Step;
import app.stepflow.StepList;

import app.steps.AccountActions;
import app.steps.CompanyStepAction;
import app.steps.DemoModeStepAction;
import app.steps.DocumentsStepAction;
import app.steps.ProfileActions;
import app.steps.ProfileStepAction;
import app.steps.ReviewStepAction;
import app.steps.SessionObserver;
import app.steps.StatusStepAction;
import app.steps.StepAction;
import app.steps.VehicleInfoAction;

import app.storage.Store;

import app.store.RegistrationModel;

import app.tracking.ChannelSet;
import app.tracking.EventTracker;

import app.ui.Event;
import app.ui.ViewParent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public final class RegistrationController extends BaseCoordinator
    implements RegistrationListener
{
    public boolean ready;
    /**
     * Passed as all three callbacks to channels.show in onEvent.
     */
    public Runnable pendingAction;
    /**
     * RegistrationStep reads this: kind 3 and kind 4 both need it to be true in isReady.
     */
    public boolean wasShown;

    public final CompositeDisposable disposables;

    public RegistrationDialog activeDialog;
    /**
     * Step result handlers write this before completing or opening a route; defaultTransition
     * always returns DEFAULT_SYSTEM.
     */
    public TransitionType transitionDirection;

    public final SessionObserver sessionObserver;
    public final StepList stepList;

    public final CompanyStepAction companyStep;
    public final ProfileActions profileActions;
    public final StepAction accountStep;
    public final ProfileStep profileStep;
    public final VehicleInfoAction vehicleStep;
    public final RegistrationStep driverStep;
    public final ProfileStepAction successStep;
    public final DemoModeStepAction demoStep;
    public final CompanyStepAction secondaryStep;
    public final StatusStepAction statusStep;
    public final StepAction contactStep;

    /**
     * Position before reviewStep where later steps are inserted; it is moved forward after each
     * insertion.
     */
    public int insertIndex;

    public final ReviewStepAction reviewStep;

    /**
     * Position where the success step is inserted; it is kept in step with insertIndex as steps
     * are added in front of it.
     */
    public int lastIndex;

    public final RegistrationStep demoEnabledStep;

    public boolean hasSession;

    public final RegistrationStep vehicleInfoStep;
    public final RegistrationStep documentsStep;
    public final RegistrationStep registrationSuccessStep;

    public RegistrationController(Controller c)
    {
        super(c);

        // True when a session already exists, or when no session exists yet but its loading
        // disposable is still active.
        boolean hasSession = false;

        disposables = new CompositeDisposable();

        EventFactory tracker = null;

        activeDialog = null;

        transitionDirection = TransitionType.DEFAULT_SYSTEM;

        mapper = new OrderDetailsHelper(29);

        sessionObserver = new SessionObserver(this, 1);

        StepList steps = new StepList();
        // All adds below, including the later insertions, go into this one ArrayList held by
        // stepList.
        ArrayList list = (ArrayList) steps.steps;
        this.stepList = steps;

        companyStep = new CompanyStepAction(0);
        // Each step is given the shared StepList before it is added.
        companyStep.stepList = this.stepList;
        list.add(companyStep);

        DocumentsStepAction documentsStepAction =
            new DocumentsStepAction(this);

        documentsStepAction.stepList = this.stepList;
        list.add(documentsStepAction);

        profileActions = new ProfileActions(this);
        profileActions.stepList = this.stepList;
        list.add(profileActions);

        accountStep = new StepAction(this);
        accountStep.stepList = this.stepList;
        list.add(accountStep);

        ProfileStep step = new ProfileStep(this);
        // Set here as well as in ProfileStep.onAttach, so the first execute already sees true.
        step.pendingReady = true;
        profileStep = step;
        profileStep.stepList = this.stepList;
        list.add(profileStep);

        vehicleStep = new VehicleInfoAction(this);
        vehicleStep.stepList = this.stepList;
        list.add(vehicleStep);

        driverStep = new RegistrationStep(this, 0);
        driverStep.stepList = this.stepList;
        list.add(driverStep);

        successStep = new ProfileStepAction(this);
        successStep.stepList = this.stepList;
        list.add(successStep);

        demoStep = new DemoModeStepAction(this);
        demoStep.stepList = this.stepList;
        list.add(demoStep);

        secondaryStep = new CompanyStepAction(1);
        secondaryStep.stepList = this.stepList;
        list.add(secondaryStep);

        statusStep = new StatusStepAction(this, 0);
        statusStep.stepList = this.stepList;
        list.add(statusStep);

        contactStep = new StepAction(this, this);
        contactStep.stepList = this.stepList;
        list.add(contactStep);

        // Later steps are inserted at these positions
        insertIndex = list.size();

        reviewStep = new ReviewStepAction(this);
        reviewStep.stepList = this.stepList;
        list.add(reviewStep);

        lastIndex = list.size();

        demoEnabledStep = new RegistrationStep(this, 1);
        demoEnabledStep.stepList = this.stepList;
        list.add(demoEnabledStep);

        StatusStepAction closingStep =
            new StatusStepAction(this, 1);

        closingStep.stepList = this.stepList;
        list.add(closingStep);

        AccountState state = environment.accountState;

        if(state.session == null)
        {
            Disposable disposable = state.loading;

            if(disposable != null && !disposable.isDisposed())
            {
                hasSession = true;
            }
        }
        else
        {
            hasSession = true;
        }

        this.hasSession = hasSession;

        // An existing session skips the profile, vehicle and company steps
        if(hasSession)
        {
            // These are completed at construction, before onStart subscribes to anything.
            profileStep.complete();

            vehicleStep.complete();

            driverStep.complete();
        }

        Store store = model().store;

        Logger logger = Analytics.logger;

        // Only the key's presence is checked. It is written before the event is sent, so the event
        // is tried at most once per store, even if no tracker is available.
        if(store.get("first_launch_storage_tag") == null)
        {
            store.putString("first_launch_storage_tag", "false");

            Supplier supplier = Analytics.trackerSupplier;

            if(supplier != null)
            {
                tracker = (EventFactory) supplier.get();
            }

            if(tracker != null)
            {
                HashMap attributes = new HashMap<>();

                HashMap properties = new HashMap<>();

                try
                {
                    Logger eventLogger = Analytics.logger;
                }
                catch(Exception e2)
                {
                    Analytics.logger.error("Exception on applying properties to event.", e2);
                }

                ((EventTracker) tracker).send(1,
                    "First launch", attributes, properties);
            }
        }

        vehicleInfoStep = new RegistrationStep(this, 4);

        StepList list_ = this.stepList;

        vehicleInfoStep.stepList = list_;

        ((ArrayList) list_.steps).add(
            insertIndex,
            vehicleInfoStep
        );

        insertIndex++;

        lastIndex++;

        documentsStep = new RegistrationStep(this, 2);

        StepList currentList = this.stepList;

        documentsStep.stepList = currentList;

        ((ArrayList) currentList.steps).add(insertIndex, documentsStep);

        insertIndex++;
        lastIndex++;

        registrationSuccessStep = new RegistrationStep(this, 3);

        registrationSuccessStep.stepList = this.stepList;

        // At index 15 the success step sits between reviewStep and demoEnabledStep. Final order
        // from 11: contact, vehicleInfo, documents, review, success, demoEnabled, closing;
        // lastIndex ends at 16.
        list.add(lastIndex, registrationSuccessStep);

        lastIndex++;
    }

    @Override
    public final void onEvent(Event b_)
    {
        // The event is cast to DialogEvent, and only the type with ordinal 0 is handled; every
        // other type is ignored.
        if(((DialogEventType) ((DialogEvent) b_).type).ordinal() == 0)
        {
            ChannelSet channels = environment.channels();

            if(channels != null)
            {
                Holder b1 = (Holder) b_.payload;

                Runnable runnable = pendingAction;
                channels.show(b1, runnable, runnable, runnable);
            }
        }
    }

    @Override
    public final void onDestroy()
    {
        environment.unregister(this);

        super.onDestroy();

        // The open dialog is closed after the base teardown and the field cleared.
        Request dialog = activeDialog;

        if(dialog != null)
        {
            dialog.close();
            activeDialog = null;
        }

        // Removing the observer lets the contains check in the next onStart add it again.
        environment.accountState.observers.remove(sessionObserver);

        disposables.dispose();

        StepList m0 = stepList;
        // The list is locked while every step resets, and update(false) runs once after the loop.
        m0.locked = true;

        ArrayList list = (ArrayList) m0.steps;

        // Reset the steps in reverse order
        for(int i1 = list.size() - 1; i1 >= 0; i1--)
        {
            Step step = (Step) list.
                get(i1);

            step.reset();
        }

        m0.update(false);
    }

    @Override
    public final TransitionType defaultTransition()
    {
        return TransitionType.DEFAULT_SYSTEM;
    }

    @Override
    public final void onStart()
    {
        // Matched by environment.unregister(this) in onDestroy.
        environment.register(false, this);

        super.onStart();

        stepList.refresh();

        AccountState state = environment.accountState;

        CopyOnWriteArrayList observers = state.observers;

        SessionObserver sessionObserver = this.sessionObserver;

        // The contains check keeps repeated onStart calls from adding the observer twice. On first
        // add, the last AccountUpdate is replayed so the observer starts from the current state.
        if(!observers.contains(sessionObserver))
        {
            observers.add(sessionObserver);

            if(sessionObserver != null)
            {
                AccountUpdate update = state.lastUpdate;

                if(update != null)
                {
                    sessionObserver.onUpdate(update);
                }
            }
        }

        RegistrationModel model = model();

        Disposable disposable = model.accountChanges.subscribe(
            new AccountActions(this, 1)
        );

        AccountActions actions = new AccountActions(this, 2);

        Disposable disposable2 = model.statusChanges.subscribe(
            actions
        );

        Filter filter = new Filter(11);

        BehaviorSubject behaviorSubject = model.stateSubject;

        // These three disposables are added to the base subscriptions, not to the disposables
        // field disposed in onDestroy.
        Disposable[] disposables = {
            disposable,
            disposable2,
            new ObservableFilter<>(
                behaviorSubject,
                filter
            ).subscribe(new AccountActions(this, 3))
        };

        subscriptions.addAll(disposables);
    }

    @Override
    public final void onViewEvent(ViewEvent n_)
    {
        RegistrationEvent event = (RegistrationEvent) n_;

        // View events only refresh the step list while the first company step is active.
        if(companyStep.active)
        {
            stepList.refresh();
        }
    }

    @Override
    public final void onViewResult(ViewResult n_)
    {
        RegistrationEvent event = (RegistrationEvent) n_;

        if(companyStep.active)
        {
            stepList.refresh();
        }
    }

    @Override
    public final Sink createView(ViewParent n_)
    {
        // The view is built on the parent supplied by the model's viewParentProvider.
        ViewParent parent = (ViewParent)
            ((Provider) model().dependencies.viewParentProvider).get();

        return new BasicSink(parent, 4);
    }
}
