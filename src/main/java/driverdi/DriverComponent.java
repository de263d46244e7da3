package driverdi;

import app.component.AppComponent;
import app.navigation.ActionUseCase;

import costedit.CostEditor;

/** The driver part of the graph: what the driver's screens take from it. */
public final class DriverComponent {
    public final AppComponent parent;

    public DriverComponent(AppComponent parent) {
        this.parent = parent;
    }

    public CostEditor costEditor() {
        return new CostEditor(new ActionUseCase(new tls.TlsConfig(parent)));
    }
}
