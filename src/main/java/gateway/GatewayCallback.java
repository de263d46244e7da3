package gateway;

import app.animation.SlideDirection;
import app.host.HostActivity;
import app.launcher.ActivityLauncher;
import app.navigation.CardGateway;

import java.util.function.Consumer;

/** Starts the screen registered under the given id in a host Activity (kind 26: the card list, 27: the top-up confirm). */
public final class GatewayCallback implements Consumer {
    public final CardGateway gateway;
    public final int kind;

    public GatewayCallback(CardGateway gateway, int kind) {
        this.gateway = gateway;
        this.kind = kind;
    }

    @Override
    public void accept(Object id) {
        ((ActivityLauncher) gateway.host).launch(HostActivity.class, (Integer) id, SlideDirection.FROM_BOTTOM);
    }
}
