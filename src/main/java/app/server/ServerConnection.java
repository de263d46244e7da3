package app.server;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.connection.ConnectionProbe;
import app.connection.ConnectionProbeListener;
import app.connection.TraceFactory;
import app.core3.DohLookup;
import app.core3.TokenSupplier;
import app.dns.ServiceFactory;
import app.host.HostServices;
import app.http.HttpClient;
import app.http.HttpStatusException;
import app.inject.Provider;
import app.lifecycle.SessionTracker;
import app.monitoring.NetworkMonitor;
import app.navigation.NavigationQueue;
import app.navigation.Navigator;
import app.network.VpnDetector;
import app.os.MainHandler;
import app.os.UiHandler;
import app.presenter.SessionPresenter;
import app.probes.ProbeListener;
import app.request.DnsRequest;

import com.lanviren.taxi.driver.view.R;

import doh.DohSource;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import app.selection.SelectionState;
import app.selection.StrategyPickSelector;
import app.ui.actions.ActionConsumer;
import model.Candidate;

import model.DnsAnswer;

import storage.DnsResolver;

/**
 * The app's connection to its server. The server's host is looked up over DNS-over-HTTPS (the
 * resolvers of ServiceFactory kinds 1-3, tried in DohSource order through TokenSupplier kind 0);
 * each address is then probed, and the navigator's listeners (the connection probe and the
 * session tracker) hear the round: startProbes, onPause, onStart and onSuccess or onFailure for
 * each address, onDone. A round that reaches no address, while a screen is attached, posts the
 * session's connect task.
 */
public final class ServerConnection {
    public final Navigator navigator;
    public final HttpClient http;
    public final DohLookup lookup;
    public final ConnectionProbe probe;
    public final SessionTracker tracker = new SessionTracker();
    public final SessionPresenter session = new SessionPresenter();
    public final app.host.SessionHost host;
    /**
     * The server's addresses as candidates: new ones (pending) are probed first, then the one in
     * use (selected), then the others (ready) in the order the selector picks them. An address that
     * fails goes back to ready (ActionConsumer branch 4).
     */
    public final SelectionState candidates = new SelectionState();
    public final StrategyPickSelector selector = new StrategyPickSelector();

    public ServerConnection(Context context, HttpClient http) {
        UiHandler handler = new UiHandler(Looper.getMainLooper());
        this.navigator = new Navigator(new NavigationQueue(handler));
        this.http = http;
        Provider client = () -> http;
        this.lookup = new DohLookup((DnsResolver) new ServiceFactory(client, 1).get(),
                (DnsResolver) new ServiceFactory(client, 2).get(), (DnsResolver) new ServiceFactory(client, 3).get());
        this.probe = new ConnectionProbe("start", new VpnDetector(context), new NetworkMonitor(), null,
                new TraceFactory(), handler, 10000L);
        navigator.listeners.add(new ConnectionProbeListener(probe, 0));
        String reconnecting = context.getString(R.string.server_reconnecting);
        this.host = new app.host.SessionHost(new MainHandler(Looper.getMainLooper()), navigator,
                new HostServices(() -> () -> reconnecting), session) {
            /** The session reconnects with a new probe round to the server. */
            @Override
            public void reconnect() {
                super.reconnect();
                connect(baseUrl).subscribe(url -> { }, error -> { });
            }
        };
    }

    /**
     * The activity in front becomes the session's. The tracker attaches while a screen of the app
     * is in front; on the first screen and back from the background, the session reconnects (a
     * round the tracker hears, so its rounds run).
     */
    public void onResumed(Activity activity) {
        host.activity = activity;
        session.activity = activity;
        if (tracker.host == null) {
            tracker.onAttach(host);
            host.reconnect();
        }
    }

    /**
     * The screen in front goes to the background (no other screen of the app came in front): the
     * tracker detaches, its posted tasks and pending reconnect are dropped, so no round runs until
     * a screen resumes.
     */
    public void onStopped(Activity activity) {
        if (activity == host.activity && tracker.host != null) {
            host.handler.removeCallbacks(tracker.connectTask);
            host.handler.removeCallbacks(tracker.disconnectTask);
            tracker.onDetach(host);
        }
    }

    /** Each round that reaches the server after failed ones (while the session says "Reconnecting…"). */
    public Observable<Boolean> reconnected() {
        return probe.connectionState.skip(1).filter(up -> up && session.message != null);
    }

    /** The base URL of the last connect. */
    private String baseUrl;

    /** Emits the base URL of the first address that answers, or completes empty. */
    public Maybe<String> connect(String baseUrl) {
        this.baseUrl = baseUrl;
        URI uri = URI.create(baseUrl);
        return resolve(uri.getHost()).flatMap(addresses -> {
            LinkedHashSet<Candidate> keys = new LinkedHashSet<>();
            for (String address : addresses) {
                keys.add(new Candidate(uri.getScheme() + "://" + address
                        + (uri.getPort() < 0 ? "" : ":" + uri.getPort()) + "/"));
            }
            List<Candidate> order;
            synchronized (candidates) {
                candidates.update(keys);
                order = new ArrayList<>(candidates.getPending());
                for (Candidate inUse : candidates.getSelected()) {
                    if (keys.contains(inUse)) order.add(inUse);
                }
                order.addAll(selector.select(candidates.getReady().size(), candidates.getReady(), candidates.getSelected()));
            }
            List<ServerEndpoint> endpoints = new ArrayList<>();
            for (Candidate candidate : order) {
                endpoints.add(new ServerEndpoint(candidate.key, uri.getHost(), -1));
            }
            return probeRound(endpoints);
        });
    }

    private Maybe<List<String>> resolve(String hostName) {
        if (hostName.matches("[0-9.]+") || hostName.contains(":")) {
            return Maybe.just(Collections.singletonList(hostName));
        }
        Maybe<Object> answers = Maybe.empty();
        for (DohSource source : DohSource.values()) {
            Maybe<Object> lookup = ((Maybe<Object>) new TokenSupplier(this.lookup, source, new DnsRequest(hostName, null), 0).get())
                    .onErrorComplete();
            answers = answers.switchIfEmpty(lookup);
        }
        return answers.map(records -> {
            List<String> addresses = new ArrayList<>();
            for (Object answer : (List) records) {
                addresses.add(((DnsAnswer) answer).address);
            }
            return addresses;
        }).defaultIfEmpty(Collections.singletonList(hostName)).toMaybe();
    }

    private Maybe<String> probeRound(List<ServerEndpoint> endpoints) {
        return Observable.fromIterable(endpoints)
                .concatMapMaybe(endpoint -> {
                    for (ProbeListener listener : navigator.listeners) listener.onStart();
                    // Any HTTP answer, an error status too, shows the server is reached.
                    Single<byte[]> reply = http.get(endpoint.url, Collections.emptyList());
                    return reply
                            .onErrorResumeNext(error -> error instanceof HttpStatusException
                                    ? Single.just(new byte[0]) : Single.error(error))
                            .map(body -> {
                                for (ProbeListener listener : navigator.listeners) listener.onSuccess(endpoint);
                                candidates.markSelected(new Candidate(endpoint.url));
                                return endpoint.url;
                            })
                            .toMaybe()
                            .onErrorResumeNext(error -> {
                                for (ProbeListener listener : navigator.listeners) listener.onFailure(endpoint);
                                new ActionConsumer(candidates, 4).accept(new Candidate(endpoint.url));
                                return Maybe.empty();
                            });
                })
                .firstElement()
                .doOnSubscribe(d -> {
                    for (ProbeListener listener : navigator.listeners) {
                        listener.startProbes();
                        listener.onPause();
                    }
                })
                .doOnComplete(() -> {
                    // The connect task reads the tracker's host, which is set while attached.
                    if (tracker.host != null) host.handler.post(tracker.connectTask);
                })
                .doFinally(() -> {
                    for (ProbeListener listener : navigator.listeners) listener.onDone();
                });
    }
}
