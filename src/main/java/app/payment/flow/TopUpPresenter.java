/*
 * Presents the list of top-up methods from its own copy of the list it is given, and shows that
 * list when the screen starts. A bus event with ordinal 0 closes the screen. Ordinal 1 stores the
 * event data as selectedMethod and then closes. View events are built by IndexedBiFunction kind 0
 * as TopUpMethodsEvent.
 */
package app.payment.flow;

import api.messages.PaymentMethodType2;

import app.core.TlsConfig;
import app.mvp.BasePresenter;
import app.mvp.core.BusEvent;
import app.mvp.core.ViewContainer;
import app.ui.ViewBinder;
import app.ui.binding.LayoutBinder;
import app.ui.callbacks.BinderCallback;
import app.ui.topup.TopUpMethodsBinding;
import app.wallet.events.TopUpMethodsBusEvent;
import app.wallet.events.TopUpMethodsBusEventType;
import app.wallet.view.TopUpMethodsAction;

import java.util.ArrayList;
import java.util.List;

public final class TopUpPresenter extends BasePresenter {
    /**
     * Filled from the constructor's list with addAll, so later changes to the caller's list do not
     * reach this one.
     */
    public final ArrayList methods;
    /**
     * Null until an event with ordinal 1 arrives.
     */
    public PaymentMethodType2 selectedMethod;
    /** How the screen leaves (set by the route supplier that builds it). */
    public transitions.Transition backTransition;

    public TopUpPresenter(TlsConfig tlsConfig, List list) {
        super(tlsConfig);
        // Dereferences the host's component, so a missing host or component fails here with
        // NullPointerException.
        getHost().component.getClass();
        eventFactory = new IndexedBiFunction(0);
        ArrayList arrayList = new ArrayList();
        this.methods = arrayList;
        arrayList.addAll(list);
    }

    @Override
    public final void onEvent(BusEvent event) {
        BusEvent busEvent = (TopUpMethodsBusEvent) event;
        TopUpMethodsBusEventType eventType = (TopUpMethodsBusEventType) busEvent.type;
        int ordinal = eventType.ordinal();
        // Ordinal 0 closes at once, and ordinal 1 records the chosen method before closing. Any
        // other ordinal returns without closing.
        if (ordinal != 0) {
            if (ordinal == 1) {
                this.selectedMethod = (PaymentMethodType2) busEvent.data;
            } else {
                return;
            }
        }
        close();
    }

    @Override
    public final void onStart() {
        super.onStart();
        render(TopUpMethodsAction.SHOW_TOP_UP_METHODS, this.methods);
    }

    @Override
    public final ViewBinder createPresenter(ViewContainer container) {
        ViewBinder binder = new LayoutBinder(container, 4);
        TopUpMethodsBinding binding = (TopUpMethodsBinding) binder.binding;
        binding.header.setValue(binder.resources.getStrings().getTopUpMethodsTitle());
        binding.methodsView.setOnClick(new BinderCallback(binder, 8));
        return binder;
    }
}
