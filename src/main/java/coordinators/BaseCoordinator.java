/*
 * Runs a screen coordinator's life. attach() builds a fresh view model through createModel, binds
 * it to the host and forwards every item of eventStream into the events subject; detach() ends
 * that forwarding. Subclasses supply the model, the event stream and handleAction for incoming
 * messages.
 */
package coordinators;

import commontexts.CommonTexts;

import core.ServiceLocator;

import flow.FlowContext;
import flow.Message;

import framework.Coordinator;

import imagery.IconProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import resources.ResourceProvider;

import screentexts.ScreenTexts;

import widgets.ViewModel;
import widgets.ViewModelOwner;

/**
 * Base of the screen coordinators. attach() builds the model (createModel), binds it to the
 * host's views and passes the screen's events (eventStream) on to events; handleAction() is
 * called with the messages for the screen.
 */
public abstract class BaseCoordinator extends Coordinator implements ViewModelOwner {
    public final FlowContext context;
    public final int kind;
    public final ServiceLocator services;
    public final IconProvider icons;
    public ViewModel viewModel;
    /**
     * A PublishSubject, so subscribers get only the events forwarded after they subscribe; none
     * are replayed.
     */
    public final PublishSubject<Object> events = PublishSubject.create();
    public final CompositeDisposable disposables = new CompositeDisposable();

    protected BaseCoordinator(FlowContext context, int kind) {
        this.context = context;
        this.kind = kind;
        this.services = context.services;
        this.icons = context.icons;
        this.resources = new ResourceProvider();
    }

    public abstract Observable eventStream();

    public abstract ViewModel createModel();

    public abstract void handleAction(Message action);

    /**
     * Each call builds a new text holder over context.context; screenTexts() does the same.
     */
    public CommonTexts commonTexts() {
        return new CommonTexts(context.context);
    }

    public ScreenTexts screenTexts() {
        return new ScreenTexts(context.context);
    }

    /**
     * The model is rebuilt on every attach, so state held by a previous model does not carry over.
     * The subscription goes into disposables so that detach can end it.
     */
    public void attach(Object host) {
        viewModel = createModel();
        viewModel.bind(host);
        disposables.add(eventStream().subscribe(events::onNext));
    }

    /**
     * clear() disposes the held subscriptions but leaves the container usable, so a later attach
     * can subscribe again.
     */
    public void detach() {
        disposables.clear();
    }
}
