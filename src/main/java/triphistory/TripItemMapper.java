package triphistory;

import java.util.function.Function;

import app.wallet.WalletTransaction;

import commontexts.CommonTexts;

import formatting.MoneyFormatter;

/**
 * Turns a transaction of the history into its row (TransactionItem): its text shows its kind and
 * amount; fines and payments take money from the credit and show negated.
 */
public class TripItemMapper implements Function {
    public final int kind;
    public final CommonTexts texts;
    public final MoneyFormatter formatter;

    public TripItemMapper(int kind, CommonTexts texts, MoneyFormatter formatter) {
        this.kind = kind;
        this.texts = texts;
        this.formatter = formatter;
    }

    @Override
    public Object apply(Object input) {
        WalletTransaction transaction = (WalletTransaction) input;
        String amount = formatter.format(transaction.amount);
        String sign = transaction.kind == WalletTransaction.Kind.TOP_UP ? "+" : "-";
        return new TransactionItem(texts.transactionLabel(transaction.kind) + " " + sign + amount, transaction);
    }
}
