package app.controller;

import app.account.AccountState;
import app.core.Controller;
import app.flow.RegistrationListener;
import app.tracking.ChannelSet;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** What the registration screens share: account, preferences, the router, listeners, channels. */
public class Environment {
    public final AccountState accountState;
    public final HashMap<String, String> preferences = new HashMap<>();
    public final Router router;
    public final CopyOnWriteArrayList<RegistrationListener> listeners = new CopyOnWriteArrayList<>();
    public ChannelSet channelSet;
    public Controller tlsConfig;

    public Environment(AccountState accountState, Router router) {
        this.accountState = accountState;
        this.router = router;
    }

    public ChannelSet channels() {
        return channelSet;
    }

    /** Adds the listener once; first puts it ahead of the others. */
    public void register(boolean first, RegistrationListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        if (first) {
            listeners.add(0, listener);
        } else {
            listeners.add(listener);
        }
    }

    public void unregister(RegistrationListener listener) {
        listeners.remove(listener);
    }

    /** Ends the session: it and its last update are dropped. */
    public void logout() {
        accountState.session = null;
        accountState.lastUpdate = null;
    }
}
