/*
 * Sends an order's arrival time only when get runs. Each call makes a new request with the order's
 * id and the stored time.
 */
package eta;

import api.EtaService;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

import model.Order;

/** Sends an order's arrival time when subscribed. */
public final class EtaUpdateSupplier implements Supplier<CompletableSource> {
    public final EtaService service;
    public final Order order;
    public final long eta;

    public EtaUpdateSupplier(EtaService service, Order order, long eta) {
        this.service = service;
        this.order = order;
        this.eta = eta;
    }

    @Override
    public CompletableSource get() {
        return service.sendEta(order.id, eta);
    }
}
