/*
 * Marker sub-interface of EventListener that declares no methods of its own.
 */
package payment;

import model.EventListener;

public interface PaymentCallback extends EventListener {
}
