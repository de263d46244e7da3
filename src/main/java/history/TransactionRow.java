/*
 * A list row for one order in the history, built from an OrderTrip. It copies the order's id,
 * time, accounts and level, and derives a display amount and a status level. The amount text and
 * status are computed once in the constructor from the trip's adjustment, fare and stage;
 * HistoryBinder later copies them onto the screen. Item identity uses the id only, while content
 * equality compares every shown field.
 */
package history;

import app.card.ItemEquality;

import format.Formatter;

import labels.Labels;

import list.ListRow;

import model.AccountRef;
import app.payment.Currency;
import app.payment.FormState;
import app.payment.Money;

import app.trip.OrderTrip;

import pricing.StatusSets;

import status.Level;

import text.Strings;

import app.messages.OrderStage;

public final class TransactionRow implements ListRow {
    public final Long timestamp;
    public final AccountRef sourceRef, targetRef;
    public final int level;
    public final String amountText;
    public final Level status;
    public final FormState accountKey;

    public TransactionRow(OrderTrip j, Labels labels, Formatter formatter) {
        this.accountKey = j.getId();
        this.timestamp = j.getTimestamp();
        Money money = j.adjustment();
        OrderStage status_ = j.status();
        String s = null;
        if (money != null) {
            Currency currency = money.currency;
            // An adjustment takes precedence over the fare. Its amount is negated and divided by
            // 100 before formatting (2550 becomes -25.5), then a space and the currency are
            // appended.
            s = Strings.concat(formatter.numbers.format(-money.amount / 100.0, currency), " ",
                    currency != null ? currency.toString() : null);
        } else {
            Money val = j.getFare();
            // For stages outside UNSUCCESSFUL, a finished order shows the unpaid label. Other
            // stages show a non-zero fare, and a zero or missing fare leaves the text null.
            if (!StatusSets.UNSUCCESSFUL.contains(status_)) {
                if (status_ == OrderStage.FINISHED)
                    s = labels.unpaidLabel();
                else if (val != null && val.amount != 0L)
                    s = formatter.format(val);
            } else {
                // A failed stage shows the fare only when charged amounts are shown, the stage is
                // chargeable and the fare is non-zero; otherwise it shows the failed label.
                if (j.showChargedAmount && StatusSets.CHARGEABLE.contains(status_)
                        && val != null && val.amount != 0L)
                    s = formatter.format(val);
                else s = labels.failedLabel();
            }
        }
        this.amountText = s;
        status_ = j.status();
        // The status follows the amount rules. A failed stage is SUCCESS only when its charged
        // fare would be shown and ERROR otherwise; FINISHED is NORMAL, and any other stage is
        // SUCCESS.
        this.status = StatusSets.UNSUCCESSFUL.contains(status_)
                ? (!(StatusSets.CHARGEABLE.contains(status_) && j.getFare() != null
                && j.getFare().amount != 0L && j.showChargedAmount)
                ? Level.ERROR : Level.SUCCESS)
                : status_ == OrderStage.FINISHED ? Level.NORMAL : Level.SUCCESS;
        this.sourceRef = j.source();
        this.targetRef = j.target();
        this.level = j.level();
    }

    @Override
    public Object type() {
        return RowType.ITEM;
    }

    @Override
    public boolean isSameItem(ListRow other) {
        // Rows are the same item when their ids are equal, so an order whose details change is
        // still matched to its earlier row.
        return other instanceof TransactionRow
                && java.util.Objects.equals(accountKey, ((TransactionRow) other).accountKey);
    }

    @Override
    public boolean isSameContent(ListRow other) {
        // Covers each field bind shows, with account refs compared through ItemEquality.sameRef.
        return other instanceof TransactionRow
                && level == ((TransactionRow) other).level
                && java.util.Objects.equals(timestamp, ((TransactionRow) other).timestamp)
                && ItemEquality.sameRef(sourceRef, ((TransactionRow) other).sourceRef)
                && ItemEquality.sameRef(targetRef, ((TransactionRow) other).targetRef)
                && java.util.Objects.equals(amountText, ((TransactionRow) other).amountText)
                && status == ((TransactionRow) other).status;
    }
}
