/*
 * Groups many small RxJava mapping functions and predicates in one class, with the constructor's
 * kind choosing which branch apply or test runs. Kinds 0 and 5 group streams and pair each group's
 * key with its collected items through PairMapper. Kinds 1 and 2 read a pair's key and value for
 * toMap. The remaining kinds filter cards, fold deletion results into one code, wrap values, or
 * read a card's id or one of its two detail fields from various commands.
 */
package app.mapping3;

import activation.ActivationCommand;

import api.messages.PaymentAccountStatus;
import api.PaymentGroup;
import api.messages.ResultCode;

import app.payment.Money;

import binding.BindingCommand;

import cards.Card;
import cards.CardEntry;

import confirmation.ConfirmationCommand;

import app.payment3.FunctionDispatcher;

import format.Formatter;

import methods.MethodEntry;
import methods.PaymentMethod;

import removal.RemovalCommand;

import selection.SelectionCommand;

import app.card.KeyValuePair;

import verification.VerificationCommand;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.observables.GroupedObservable;

import java.util.Optional;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class ValueMapper implements Function, Predicate {
  public final int kind;

  public ValueMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean test(Object input) {
    switch (this.kind) {
      // Kind 6 keeps cards that are not expired, and kind 7 keeps cards that are not blocked.
      // Every other kind passes a Boolean input through as it is, so a null input throws
      // NullPointerException.
      case 6:
        Card card = (Card) ((CardEntry) input).card;
        return card.status != PaymentAccountStatus.EXPIRED;
      case 7:
        return !((Card) ((CardEntry) input).card).blocked;
      case 25:
        return ((Boolean) input).booleanValue();
      case 27:
        return ((Boolean) input).booleanValue();
      default:
        return ((Boolean) input).booleanValue();
    }
  }

  @Override
  public final Object apply(Object source) {
    switch (this.kind) {
      case 0:
        GroupedObservable group2 = (GroupedObservable) source;
        // Collects the whole group into a list, then pairs the list with the group's key.
        return group2.toList().map(new PairMapper(group2, 1));
      case 1:
        return (PaymentGroup) ((KeyValuePair) source).key;
      case 2:
        return (List) ((KeyValuePair) source).value;
      case 3:
        Collection group1s = (Collection) source;
        // Takes the first element in the collection's iteration order, or gives an empty Optional
        // when the collection is empty.
        return !group1s.isEmpty() ? Optional.of((PaymentMethod) group1s.iterator().next()) : Optional.empty();
      case 4:
        return ((MethodEntry) source).type;
      case 5:
        GroupedObservable group2s = (GroupedObservable) source;
        // Regroups the group by a further key and turns each subgroup into a key/list pair with
        // kind 0. It builds a map from those pairs with kinds 1 and 2, keeping the last pair when
        // keys repeat. The map is then paired with the outer group's key.
        var operator1 = group2s.groupBy(new FunctionDispatcher(29)).flatMapSingle(new ValueMapper(0))
            .toMap(new ValueMapper(1), new ValueMapper(2));
        return operator1.map(new PairMapper(group2s, 0));
      case 8:
        return ((Card) ((CardEntry) source).card).id;
      case 9:
        List list = (List) source;
        // Duplicates in the list collapse into one set entry.
        return new HashSet<>(list);
      case 10:
        List<ResultCode> resultCodes = (List<ResultCode>) source;
        // The first result that is not skipped decides the overall outcome.
        for (var resultCode : resultCodes)
          switch (resultCode.ordinal()) {
            // For example, codes with ordinals [1, 2, 0] skip the first and return
            // CARD_HAS_ACTIVE_PAYMENTS. Any ordinal above 2 reached before a deciding code throws.
            case 0:
              return ResultCode.ERROR;
            case 1:
              continue;
            case 2:
              return ResultCode.CARD_HAS_ACTIVE_PAYMENTS;
            default:
              throw new IllegalArgumentException("Unknown type of DeleteCardResult");
          }

        // This is reached only when the list is empty or every entry was skipped.
        return ResultCode.OK;
      case 11:
        Card card1 = (Card) ((SelectionCommand) source).card;
        // The detail-reading kinds give an empty Optional when the chosen field is null.
        return Optional.ofNullable(card1.primaryDetail);
      case 12:
        Card card2 = (Card) ((SelectionCommand) source).card;
        return Optional.ofNullable(card2.secondaryDetail);
      case 13:
        var verifyVoucherCmd1 = (VerificationCommand) source;
        // Kinds 13, 16 and 21 use the command only for its cast and always yield true.
        return Boolean.TRUE;
      case 14:
        Card card3 = (Card) ((VerificationCommand) source).card;
        return Optional.ofNullable(card3.secondaryDetail);
      case 15:
        Card card4 = (Card) ((VerificationCommand) source).card;
        return Optional.ofNullable(card4.primaryDetail);
      case 16:
        var verifyVoucherCmd2 = (ConfirmationCommand) source;
        return Boolean.TRUE;
      case 17:
        Card card5 = (Card) ((ConfirmationCommand) source).card;
        return Optional.ofNullable(card5.primaryDetail);
      case 18:
        Card card6 = (Card) ((ConfirmationCommand) source).card;
        return Optional.ofNullable(card6.secondaryDetail);
      case 19:
        Card card7 = (Card) ((BindingCommand) source).card;
        return Optional.ofNullable(card7.primaryDetail);
      case 20:
        Card card8 = (Card) ((BindingCommand) source).card;
        return Optional.ofNullable(card8.secondaryDetail);
      case 21:
        var verifyVoucherCmd3 = (ActivationCommand) source;
        return Boolean.TRUE;
      case 22:
        Card card9 = (Card) ((ActivationCommand) source).card;
        return Optional.ofNullable(card9.secondaryDetail);
      case 23:
        Card card10 = (Card) ((ActivationCommand) source).card;
        return Optional.ofNullable(card10.primaryDetail);
      case 24:
        var optional2 = (Optional) source;
        // An empty Optional becomes the shared empty Maybe. A present value is turned into a
        // MaybeSource by the formatter.
        return (MaybeSource) optional2.map(new Formatter(16)).orElse(MaybeEmpty.INSTANCE);
      case 26:
        var money6 = (Money) source;
        return Optional.of(money6);
      // Any kind without its own case reads a removal command's card, including 6, 7, 25 and 27
      // when they are used through apply.
      default:
        Card card11 = (Card) ((RemovalCommand) source).card;
        return Optional.ofNullable(card11.primaryDetail);
    }
  }
}
