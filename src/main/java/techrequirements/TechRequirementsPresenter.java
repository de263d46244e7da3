/*
 * Keeps the flow context and the technical requirements screen given at construction, and adds no
 * behaviour beyond holding them.
 */
package techrequirements;

import flow.FlowContext;

import screens.TechRequirementsScreen;

/** The presenter of the technical requirements screen. */
public class TechRequirementsPresenter {
    public final FlowContext context;
    public final TechRequirementsScreen screen;

    public TechRequirementsPresenter(FlowContext context, TechRequirementsScreen screen) {
        this.context = context;
        this.screen = screen;
    }
}
