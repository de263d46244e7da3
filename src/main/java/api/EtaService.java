package api;

import io.reactivex.rxjava3.core.Completable;

import network.ApiClient;

import org.json.JSONObject;

/** Tells the server when the driver will be at an order's pickup. */
public final class EtaService {
    public final ApiClient api;

    public EtaService(ApiClient api) {
        this.api = api;
    }

    public Completable sendEta(String orderId, long eta) {
        return Completable.defer(() -> api.post("driver/orders/" + orderId + "/eta", new JSONObject().put("eta", eta).toString()).ignoreElement());
    }
}
