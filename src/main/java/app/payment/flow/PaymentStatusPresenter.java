/*
 * Presents a payment-status screen. The constructor freezes the status, amount and reference into
 * a model, and accept posts that model to the view after the base accept runs. An EXIT event
 * closes the screen, and each component created for a scope stores the session id in that scope's
 * view state.
 */
package app.payment.flow;

import app.payment.PaymentStatus;

import app.payment.Money;

import app.payment.view.PaymentStatusModel;
import app.payment.view.StatusViewAction;

import app.payment.events.EventType;
import app.payment.events.ExitEvent;

import app.presentation.BasePresenter;

import app.components.Component;

import app.status.StatusComponent;

import app.ui.ScreenScope;
import app.ui.UiEvent;

import app.ui.accessors.ScreenStateBase;

import app.config.TlsConfig;

public final class PaymentStatusPresenter extends BasePresenter {
    public final PaymentStatusModel model;

    public PaymentStatusPresenter(TlsConfig config, PaymentStatus input, Money amount, String reference) {
        super(config);
        callback = new PresenterCallback(3);
        this.model = new PaymentStatusModel(input, amount, reference);
    }

    @Override
    public final void onEvent(UiEvent event) {
        // Every event is cast to ExitEvent, so any other UiEvent type throws ClassCastException,
        // and ExitEvents of other types are ignored.
        if (((ExitEvent) event).type != EventType.EXIT) {
            return;
        }
        close();
    }

    @Override
    public final void accept() {
        // Base handling runs first, and only then is the status posted.
        super.accept();
        postAction(StatusViewAction.SHOW_STATUS, model);
    }

    @Override
    public final Component provideComponent(ScreenScope scope) {
        Component component = new StatusComponent(scope, 6);
        ((ScreenStateBase) component.scope).viewState.put(component.core.getSession().getSessionId());
        return component;
    }
}
