package app.commands;

import app.wallet.WalletSection;

/** A row of the wallet screen: its section and whether it shows the "new" badge. */
public final class WalletItem {
    public final WalletSection section;
    public final boolean badge;

    public WalletItem(WalletSection section, boolean badge) {
        this.section = section;
        this.badge = badge;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WalletItem && ((WalletItem) other).section == section && ((WalletItem) other).badge == badge;
    }

    @Override
    public int hashCode() {
        return section.hashCode() * 31 + (badge ? 1 : 0);
    }

    @Override
    public String toString() {
        return section + (badge ? " *" : "");
    }
}
