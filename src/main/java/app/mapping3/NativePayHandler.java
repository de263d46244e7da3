/*
 * Routes a payment request to a native pay flow according to its selected method type. Kind 0,
 * built by the two-argument constructor, handles native Apple Pay by loading the stored request's
 * account methods and passing the response to a kind 1 handler. It starts Stripe Apple Pay
 * directly with no method list. Any other type passes the request through as a Maybe. Kind 1
 * formats the loaded items and pays with them under the stored request's external id.
 */
package app.mapping3;

import api.messages.PaymentMethodType;
import api.PaymentRequest;

import format.Formatter;

import manager.PaymentManager;

import responses.PaymentMethodsResponse;

import service.PaymentMethodLoader;

import app.card.ListUtils;

import io.reactivex.rxjava3.core.Maybe;

import nativepay.NativePayClient;
import io.reactivex.rxjava3.functions.Function;

public final class NativePayHandler implements Function {
  public final int kind;
  public final PaymentManager manager;
  public final PaymentRequest request;

  public NativePayHandler(PaymentManager manager, PaymentRequest request) {
    this.kind = 0;
    this.manager = manager;
    this.request = request;
  }

  /**
   * The third argument only selects kind 1 and is not stored.
   */
  public NativePayHandler(PaymentManager manager, PaymentRequest request, PaymentRequest result) {
    this.kind = 1;
    this.manager = manager;
    this.request = request;
  }

  @Override
  public final Object apply(Object source) {
    switch (this.kind) {
      case 0:
        var result = (PaymentRequest) source;
        PaymentManager manager = this.manager;
        var selectedForm = result.methodType;
        if (selectedForm == PaymentMethodType.BY_NATIVE_APPLE_PAY) {
          var request = this.request;
          var formState = request.account;
          var forms = ((PaymentMethodLoader) manager.methodLoader).load(formState, true);
          // The nested handler reuses this manager and the stored request, not the incoming
          // result.
          return forms.flatMapMaybe(new NativePayHandler(manager, request, result));
        }
        if (selectedForm == PaymentMethodType.BY_STRIPE_APPLE_PAY) {
          var externalId = this.request.externalId;
          // Only the stored request's external id is passed here, with no loaded methods.
          return NativePayClient.pay(externalId, null);
        } else {
          return Maybe.just(result);
        }
      default:
        var cmd = (PaymentMethodsResponse) source;
        var mapped = ListUtils.map(cmd.items, new Formatter(15));
        var r = this.request.externalId;
        return NativePayClient.pay(r, mapped);
    }
  }
}
