/*
 * Holds the driver state loaded from the server and the Rx subjects that publish its changes.
 * refresh fetches driver/profile, and apply parses the JSON into new profile, channel selection,
 * settings, SOS contact and traffic objects that replace the fields. apply changes balance, clock
 * offset, status and config only when their keys are present. Once apply returns, refresh emits
 * the balance and the profile.
 */
package snapshot;

import api.ChannelSettings;
import api.DriverProfile;
import api.HeatmapData;
import api.HeatmapRequest;

import domain.Balance;

import inject.Dependency;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

import location.LocationSource;

import messages.DriverSettings;
import app.messages.ConnectionMode;
import api.Channel;
import model.DriverId;
import messages.HeatmapParser;
import messages.SosContacts;
import messages.TrafficInfo;

import network.ApiClient;

import util.KeyValueStore;

/**
 * The driver's app state the main screen reads: profile, settings, balance, the server's clock,
 * and the streams their changes come through. Loaded from the app's server.
 */
public final class DriverSnapshot {
    public final ApiClient client;
    public final KeyValueStore storage;
    public final LocationSource locationSource;
    public final HashMap<Object, Object> notificationSources = new HashMap<>();
    public Balance balance;
    public Dependency ordersInteractorProvider;
    public final BehaviorSubject<Boolean> appStateUpdates = BehaviorSubject.create();
    public final PublishSubject<Object> orderStateUpdates = PublishSubject.create();
    /**
     * Starts as false, so a subscriber gets a value at once even before anything is emitted.
     */
    public final BehaviorSubject<Boolean> unreadNotifications = BehaviorSubject.createDefault(false);
    public final PublishSubject<Object> notificationUpdates = PublishSubject.create();
    public final PublishSubject<Object> notificationReadUpdates = PublishSubject.create();
    public final PublishSubject<Object> profileUpdates = PublishSubject.create();
    public final PublishSubject<Object> channelUpdates = PublishSubject.create();
    public final PublishSubject<Object> jobUpdates = PublishSubject.create();
    public final PublishSubject<Object> balanceUpdates = PublishSubject.create();
    public final PublishSubject<Object> trafficUpdates = PublishSubject.create();
    public final PublishSubject<Object> settingsUpdates = PublishSubject.create();
    /** The driver's settings from the profile (protocol.DriverConfig: the currency costs are entered in). */
    public final PublishSubject<Object> configUpdates = PublishSubject.create();
    public DriverProfile profile = new DriverProfile();
    public final HashMap<String, Object> flags = new HashMap<>();
    /**
     * Replaced only when a response carries serverTime; otherwise the last offset stays.
     */
    public final ClockOffset clockOffset = new ClockOffset();
    public ChannelSettings channelSettings = new ChannelSettings();
    public Object mapArea;
    public TrafficInfo trafficInfo = new TrafficInfo();
    public DriverSettings settings = new DriverSettings();
    public SosContacts sosContacts = new SosContacts();

    public DriverSnapshot(ApiClient client, KeyValueStore storage, LocationSource locationSource) {
        this.client = client;
        this.storage = storage;
        this.locationSource = locationSource;
    }

    /**
     * Subscribers get the current unread flag first and then each later change.
     */
    public Observable<Boolean> observeUnreadNotifications() {
        return unreadNotifications;
    }

    /** Loads the heatmap zones of the area from the server. */
    public Single<HeatmapData> requestHeatmap(HeatmapRequest request) {
        // Each call makes its own GET, and HeatmapParser.parse turns the response text into
        // HeatmapData.
        return client.get("driver/heatmap").map(HeatmapParser::parse);
    }

    /** The driver's status as the server last gave it. */
    public final BehaviorSubject<ConnectionMode> status = BehaviorSubject.create();

    /**
     * Loads the driver's profile, settings, balance and the server's time from "driver/profile",
     * then tells the profile's subscribers.
     */
    public Single<DriverProfile> refresh() {
        return client.get("driver/profile").map(text -> {
            // The device time is read when the response arrives, so the offset compares serverTime
            // with the moment it was received, not the moment it was sent.
            apply(new JSONObject(text), System.currentTimeMillis());
            // balance stays null until some response has carried one. After that, every refresh
            // emits a balance, even when this response had none, and then it resends the earlier
            // value.
            if (balance != null) {
                // The emitted Money has a null currency.
                balanceUpdates.onNext(new app.payment.Money(balance.amount, null));
            }
            profileUpdates.onNext(profile);
            // If apply throws, the Single fails and nothing is emitted, but the fields apply had
            // already replaced stay replaced.
            return profile;
        });
    }

    void apply(JSONObject json, long deviceTime) throws Exception {
        // Built in a local and assigned to profile only after every channel has parsed, so a bad
        // channel entry leaves the previous profile in place.
        DriverProfile loaded = new DriverProfile();
        loaded.userId = new DriverId(json.optString("userId", ""));
        loaded.name = json.optString("name", null);
        loaded.minBalance = json.optLong("minBalance", 0L);
        loaded.postpaid = json.optBoolean("postpaid", false);
        // An absent key gives null rather than false, so "not sent" stays distinct from false.
        loaded.heatmapAvailable = json.has("heatmapAvailable") ? json.getBoolean("heatmapAvailable") : null;
        loaded.driversControlAvailable = json.has("driversControlAvailable") ? json.getBoolean("driversControlAvailable") : null;
        JSONArray channels = json.optJSONArray("channels");
        // A missing channels array leaves the list empty, because the null check sits in the loop
        // condition.
        for (int i = 0; channels != null && i < channels.length(); i++) {
            JSONObject channel = channels.getJSONObject(i);
            // getString throws when a channel has no id, and that fails the whole apply; name is
            // optional.
            loaded.channels.add(new Channel(channel.getString("id"), channel.optString("name")));
        }
        this.profile = loaded;
        // Without selectedChannels, selectedIds is left as ChannelSettings builds it rather than
        // set to an empty set.
        ChannelSettings selection = new ChannelSettings();
        JSONArray selected = json.optJSONArray("selectedChannels");
        if (selected != null) {
            // The set drops duplicate ids, so ["a","a","b"] gives {a, b}.
            selection.selectedIds = new HashSet<>();
            for (int i = 0; i < selected.length(); i++) {
                selection.selectedIds.add(selected.getString(i));
            }
        }
        this.channelSettings = selection;
        DriverSettings driverSettings = new DriverSettings();
        driverSettings.sosContact = json.optString("sosContact", null);
        // The settings share the same Channel objects that were just added to the profile.
        driverSettings.channels.addAll(loaded.channels);
        this.settings = driverSettings;
        SosContacts contacts = new SosContacts();
        contacts.phone = json.optString("supportPhone", null);
        this.sosContacts = contacts;
        TrafficInfo traffic = new TrafficInfo();
        traffic.url = json.optString("shareUrl", "");
        this.trafficInfo = traffic;
        // Replaced only when the key is present; otherwise the earlier balance is kept.
        if (json.has("balance")) {
            this.balance = new Balance(json.getLong("balance"));
        }
        if (json.has("serverTime")) {
            // For example, serverTime 1000 and deviceTime 1250 give an offset of 250, which means
            // the device is 250 ms ahead.
            clockOffset.update(json.getLong("serverTime"), deviceTime);
        }
        if (json.has("status")) {
            // valueOf needs the exact constant name. Unknown text throws IllegalArgumentException
            // after profile, channel settings, settings, contacts and traffic have already been
            // replaced.
            status.onNext(ConnectionMode.valueOf(json.getString("status")));
        }
        if (json.has("currency")) {
            // A new DriverConfig is emitted for each response that has a currency; only its
            // currency is set here.
            protocol.DriverConfig config = new protocol.DriverConfig();
            config.currency = app.payment.Currency.valueOf(json.getString("currency"));
            configUpdates.onNext(config);
        }
    }
}
