/*
 * Runs TopUpPresenter under Robolectric inside a real HostActivity that carries a WalletComponent.
 * The presenter is attached to a ViewContainer to reach its binding. Its viewEvents and closed
 * streams are subscribed before onStart, and the rendered list is taken from the first recorded
 * event. A method passed to the list's click consumer becomes selectedMethod and completes closed.
 * A CLOSE bus event completes closed without selecting anything.
 */
package app.payment.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import api.messages.PaymentMethodType2;
import app.core.TlsConfig;
import app.di.WalletComponent;
import app.host.HostActivity;
import app.mvp.core.ViewContainer;
import app.ui.topup.TopUpMethodsBinding;
import app.wallet.events.TopUpMethodsBusEvent;
import app.wallet.events.TopUpMethodsBusEventType;
import app.wallet.view.TopUpMethodsAction;
import app.wallet.view.TopUpMethodsEvent;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The top-up method picker: lists the methods, a tapped method becomes the result and closes. */
@RunWith(RobolectricTestRunner.class)
public class TopUpPresenterTest {
    private HostActivity host;

    @Before
    public void setUp() {
        // The component is set after the activity is set up; the presenter's constructor depends
        // on it, as the last test shows.
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.component = new WalletComponent();
    }

    @Test
    public void listsMethodsAndTappedMethodIsTheResult() {
        List methods = new ArrayList(Arrays.asList(PaymentMethodType2.BY_CARD, PaymentMethodType2.BY_PIX));
        TopUpPresenter presenter = new TopUpPresenter(new TlsConfig(host), methods);
        // The binding of the attached view is cast to TopUpMethodsBinding to reach the header text
        // and the methods list.
        TopUpMethodsBinding binding = (TopUpMethodsBinding) presenter.attach(new ViewContainer(new FrameLayout(host))).binding;
        assertEquals("Top-up method", binding.header.view.getText().toString());
        TestObserver rendered = presenter.viewEvents.test();
        TestObserver closed = presenter.closed.test();
        // The list is cleared after construction and before onStart; the event checked below still
        // carries both methods.
        methods.clear();

        presenter.onStart();
        TopUpMethodsEvent event = (TopUpMethodsEvent) rendered.values().get(0);
        assertSame(TopUpMethodsAction.SHOW_TOP_UP_METHODS, event.type);
        // the caller's later changes to its list do not reach the screen
        assertEquals(Arrays.asList(PaymentMethodType2.BY_CARD, PaymentMethodType2.BY_PIX), event.payload);

        // Passing the second method to the list's onClick consumer records it as the selection and
        // completes the closed stream.
        binding.methodsView.onClick.accept(PaymentMethodType2.BY_PIX);
        assertSame(PaymentMethodType2.BY_PIX, presenter.selectedMethod);
        closed.assertComplete();
    }

    @Test
    public void dismissClosesWithoutAMethod() {
        TopUpPresenter presenter = new TopUpPresenter(new TlsConfig(host), Arrays.asList(PaymentMethodType2.BY_CARD));
        TestObserver closed = presenter.closed.test();
        // The CLOSE event carries a method, yet selectedMethod stays null, so a close's payload
        // does not select.
        presenter.onEvent(new TopUpMethodsBusEvent(TopUpMethodsBusEventType.CLOSE, PaymentMethodType2.BY_CARD));
        assertNull(presenter.selectedMethod);
        closed.assertComplete();
    }

    @Test(expected = NullPointerException.class)
    public void needsAHostWithItsComponent() {
        host.component = null;
        // With the host's component null, constructing the presenter already throws
        // NullPointerException, before any attach.
        new TopUpPresenter(new TlsConfig(host), new ArrayList());
    }
}
