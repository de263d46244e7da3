package triphistory;

import app.wallet.WalletTransaction;

/** A row of the wallet's history: its text and the transaction it shows (tapped, it opens the transaction's details). */
public final class TransactionItem {
    public final String text;
    public final WalletTransaction transaction;

    public TransactionItem(String text, WalletTransaction transaction) {
        this.text = text;
        this.transaction = transaction;
    }

    @Override
    public String toString() {
        return text;
    }
}
