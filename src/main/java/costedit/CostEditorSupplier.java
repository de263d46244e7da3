/*
 * Builds the cost editor's data on each get() from the session's state at that moment. The amount
 * is the current total, or null when there is no breakdown. The session serves as the edit type,
 * and the currency stays null.
 */
package costedit;

import order.OrderSession;

import java.util.function.Supplier;

/** Kind 4: builds the editor screen of the order session's cost (its current total). */
public final class CostEditorSupplier implements Supplier {
    public final CostEditor editor;
    public final OrderSession session;
    public final int kind;

    public CostEditorSupplier(CostEditor editor, OrderSession session, int kind) {
        this.editor = editor;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object get() {
        protocol.CostBreakdown breakdown = session.state().costBreakdown;
        return new CostEdit(session, breakdown == null ? null : breakdown.total, null);
    }
}
