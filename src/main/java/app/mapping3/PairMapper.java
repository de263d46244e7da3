/*
 * Pairs the key of a grouped RxJava stream with a value collected from that group, as a
 * KeyValuePair. Kind 0 casts the key to a payment method type and expects a map. Any other kind
 * casts the key to a payment group and expects a list.
 */
package app.mapping3;

import api.PaymentGroup;
import api.messages.PaymentMethodType;

import app.card.KeyValuePair;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observables.GroupedObservable;

import java.util.List;
import java.util.Map;

public final class PairMapper implements Function {
  public final int kind;
  public final GroupedObservable source;

  public PairMapper(GroupedObservable source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object apply(Object input) {
    switch (this.kind) {
      default:
        List items = (List) input;
        return new KeyValuePair((PaymentGroup) this.source.getKey(), items);
      case 0:
        Map items2 = (Map) input;
        return new KeyValuePair((PaymentMethodType) this.source.getKey(), items2);
    }
  }
}
