/*
 * Returns the first price whose currency is the same instance as the stored currency, or an empty
 * Optional when none matches. Kind 0 takes its prices from a payment method and maps them through
 * a formatter first. Every other kind reads a price list's prices as they are.
 */
package app.mapping3;

import app.payment.Currency;
import app.payment.Money;

import format.Formatter;

import methods.PaymentMethod;
import methods.PriceList;

import app.card.ListUtils;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class MatchingItemFinder implements Function {
  public final int kind;
  public final Currency type;

  public MatchingItemFinder(Currency type, int kind) {
    this.kind = kind;
    this.type = type;
  }

  @Override
  public final Object apply(Object cmd) {
    switch (this.kind) {
      default:
        List<Money> moneyData = (List<Money>) ((PriceList) cmd).prices;
        for (Money money : moneyData) {
          Currency cs = money.currency;
          // The comparison uses ==, so matching is by identity, not equals. Two equal but distinct
          // currency objects do not match.
          if (cs == this.type) {
            return Optional.of(money);
          }
        }
        return Optional.empty();
      case 0:
        var cmd2 = (PaymentMethod) cmd;
        var moneyData2 = cmd2.prices;
        // The mapped result is cast to ArrayList, so the mapping helper must return that type or a
        // ClassCastException is thrown.
        var moneyData3 = (ArrayList<Money>) ListUtils.map(moneyData2, new Formatter(14));
        for (Money money2 : moneyData3) {
          Currency cs2 = money2.currency;
          if (cs2 == this.type)
            return Optional.of(money2);
        }
        return Optional.empty();
    }
  }

  @Override
  public final Function andThen(Function after) {
    // For every kind, this override and compose only delegate to the interface defaults.
    switch (this.kind) {
      default:
        return Function.super.andThen(after);
    }
  }

  @Override
  public final Function compose(Function before) {
    switch (this.kind) {
      default:
        return Function.super.compose(before);
    }
  }
}
