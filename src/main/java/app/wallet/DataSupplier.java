/*
 * Supplies notice text lazily from a WalletCoordinator: kind 0 yields its common short notice and
 * any other kind the screen's long notice, read afresh on each get.
 */
package app.wallet;

import java.util.function.Supplier;

public final class DataSupplier implements Supplier
{
    public final int kind;
    public final WalletCoordinator source;

    public DataSupplier(WalletCoordinator source, int kind)
    {
        this.kind=kind;
        this.source=source;
    }

    @Override public final Object get()
    {
        switch (kind)
        {
            case 0:
                return source.commonTexts().shortNotice();
            default:
                return source.screenTexts().longNotice();
        }
    }
}
