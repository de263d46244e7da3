/*
 * Supplies a cost edit made from the cost type, amount and currency fixed at construction, for the
 * total or the extra cost.
 */
package editing;

import app.payment.Currency;
import app.payment.Money;

import cost.CostType;

import costedit.CostEdit;
import costedit.CostEditor;

import java.util.function.Supplier;

/** Kind 1: builds the amount-editor screen for the total or the extra cost. */
public final class EditCostSupplier implements Supplier {
    public final CostEditor editor;
    public final CostType type;
    public final Money amount;
    public final Currency currency;
    public final int kind;

    public EditCostSupplier(CostEditor editor, CostType type, Money amount, Currency currency, int kind) {
        this.editor = editor;
        this.type = type;
        this.amount = amount;
        this.currency = currency;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each call builds a new CostEdit from the same three values, so two callers never share
        // one edit object.
        return new CostEdit(type, amount, currency);
    }
}
