package protocol;

import model.OrderId;

/** A request about one order to the app's server: the path it goes to and its JSON body. */
public interface OrderRequest {
    OrderId orderId();

    String path();

    String toJson();
}
