/*
 * Fills on-screen rows from history data. render turns a DateHeaderRow into a header text, and
 * bind copies a TransactionRow's time, accounts, level and amount into an item holder. Both read
 * formats, strings and the account labeler through the WalletCoordinator given at construction.
 * The casts expect header rows at render and transaction rows at bind, with views that are
 * DateRowHolder and ItemRowHolder instances; anything else throws ClassCastException.
 */
package history;

import accounts.AccountLabeler;

import app.card.CommonUtils;
import app.card.Label;
import app.presentation.TagView;
import app.wallet.WalletCoordinator;

import driver.DateRowHolder;
import driver.ItemRowHolder;

import format.DateFormats;

import framework.Coordinator;

import java.util.Calendar;

import list.BindableView;
import list.ListRow;
import list.RowBinder;
import list.RowRenderer;
import list.RowView;

import resources.ResourceProvider;

import widget.Icon;
import widget.TextView;

public final class HistoryBinder implements RowRenderer, RowBinder {
    public final WalletCoordinator host;

    public HistoryBinder(WalletCoordinator coordinator) {
        this.host = coordinator;
    }

    @Override
    public void render(ListRow v, RowView row) {
        DateHeaderRow dateHeader = (DateHeaderRow) v;
        HeaderView view = (HeaderView) row;
        Coordinator coordinator = host;
        long dayMillis = dateHeader.dayMillis;
        DateFormats formats = coordinator.resources.dateFormats();
        String day = CommonUtils.capitalize(formats.dayFormat.format(Long.valueOf(dayMillis)));
        // The year is left out for dates in the current year
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayMillis);
        int year = calendar.get(Calendar.YEAR);
        // The same calendar is reused: after this line it holds the current time, so its year can
        // be compared with the row's year already read above.
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = year == calendar.get(Calendar.YEAR)
                ? formats.sameYearFormat.format(Long.valueOf(dayMillis))
                : formats.fullFormat.format(Long.valueOf(dayMillis));
        TextView dateText = ((DateRowHolder) view).date;
        // Header text is the capitalized day part, a comma and a space, then the date part chosen
        // above.
        dateText.setText(day + ", " + date);
    }

    @Override
    public void bind(Object value, BindableView row) {
        TransactionRow transaction = (TransactionRow) value;
        ItemView view = (ItemView) row;
        ItemRowHolder holder = (ItemRowHolder) view;
        ResourceProvider resources = host.resources;
        Long timestamp = transaction.timestamp;
        // A missing timestamp leaves the date-time text null instead of formatting a null value.
        String datetime = timestamp != null ? resources.dateFormats().dateTimeFormat.format(timestamp) : null;
        holder.dateTime.setText(datetime);
        Label account = ((AccountLabeler) host.accountLabeler).label(transaction.sourceRef);
        // The source label is dereferenced without a check, so label must return non-null for
        // sourceRef; only the target label may be absent.
        holder.account.setText(account.text());
        Label target = ((AccountLabeler) host.accountLabeler).label(transaction.targetRef);
        // The target line is shown only when a target label exists, and its text is cleared
        // otherwise.
        holder.targetRow.setVisible(target != null);
        holder.target.setText(target != null ? target.text() : null);
        TextView levelText = holder.levelText;
        Icon levelIcon = holder.levelIcon;
        int level = transaction.level;
        // Levels up to 2 show no badge. Above that, the badge counts the excess: level 5 gives
        // extra 3, shown as formatCount(3) combined with formatUnit(3).
        if (level > 2) {
            levelIcon.setVisible(true);
            int extra = level - 2;
            levelText.setText(resources.strings().combine(
                    resources.countFormatter().formatCount(extra),
                    resources.units().formatUnit(extra)));
        } else {
            levelIcon.setVisible(false);
            levelText.setText(null);
        }

        TagView amount = holder.amount;
        amount.setLevel(transaction.status);
        String amountText = transaction.amountText;
        amount.setText(amountText);
        // The amount tag's level is set even when the tag is hidden because its text is empty.
        amount.setVisible(CommonUtils.isNotEmpty(amountText));
    }
}
