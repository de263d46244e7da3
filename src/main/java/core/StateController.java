package core;

import app.messages.ConnectionMode;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collection;

import messages.CreditCheckResult;

import org.json.JSONObject;

import repositories.DriverStatusRepository;

/**
 * An on/off state with its changes. The driver's online state goes through the server: switchTo
 * sends the status to "driver/status" and takes the status and credit check the server answers.
 * The notifications' state is kept locally and told to its callback.
 */
public final class StateController {
    public boolean enabled;
    public Object enabledUpdates = BehaviorSubject.createDefault(false);
    public Object restrictions;
    public Object statusRepository;
    public Object availability;
    public final Collection<?> sources;
    public final Consumer<Object> callback;

    public StateController() {
        this(null, null);
    }

    public StateController(Collection<?> sources, Consumer<Object> callback) {
        this.sources = sources;
        this.callback = callback;
    }

    /** Sets the local state and tells the callback. */
    public void setEnabled(boolean enabled) throws Throwable {
        this.enabled = enabled;
        if (callback != null) {
            callback.accept(enabled);
        }
    }

    public Maybe<CreditCheckResult> switchTo(boolean online) {
        DriverStatusRepository repository = (DriverStatusRepository) statusRepository;
        return Maybe.defer(() -> {
            String body = new JSONObject().put("status", online ? "ONLINE" : "OFFLINE").toString();
            return repository.client.post("driver/status", body).map(reply -> {
                JSONObject json = new JSONObject(reply);
                ConnectionMode mode = ConnectionMode.valueOf(json.optString("status", online ? "ONLINE" : "OFFLINE"));
                this.enabled = mode != ConnectionMode.OFFLINE;
                repository.status.onNext(mode);
                return "NOT_ENOUGH_CREDIT".equals(json.optString("credit"))
                        ? CreditCheckResult.NOT_ENOUGH_CREDIT : CreditCheckResult.OK;
            }).toMaybe();
        });
    }
}
