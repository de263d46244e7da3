/*
 * Adapts the Control interface to a host's indicator view. Only visibility has an effect,
 * switching the indicator on or off; the enabled and label setters are no-ops.
 */
package indicator;

import ui.Control;

public final class IndicatorController implements Control {
    public final IndicatorHost host;

    public IndicatorController(IndicatorHost host) {
        this.host = host;
    }

    @Override // ui.Control
    public final void setEnabled(boolean enabled) {
    }

    @Override // ui.Control
    public final void setLabel(String str) {
    }

    @Override // ui.Control
    public final void setVisible(boolean visible) {
        this.host.indicatorView.setIndicatorEnabled(visible);
    }
}
