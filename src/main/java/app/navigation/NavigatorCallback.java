package app.navigation;

import app.animation.SlideDirection;
import app.launcher.ActivityLauncher;

import com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity;

import java.util.function.Consumer;

/** Starts a payment screen's Activity for the screen id; kind 29: the pay-with-code screen (Fawry). */
public final class NavigatorCallback implements Consumer {
    public final CardGateway navigator;
    public final int kind;

    public NavigatorCallback(CardGateway navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public void accept(Object id) {
        ((ActivityLauncher) navigator.host).launch(PaymentWithCodeActivity.class, (Integer) id, SlideDirection.FROM_BOTTOM);
    }
}
