package app.driver;

import app.config.TlsConfig;

/**
 * The screen of the order form wizard at a step.
 */
public final class OrderFormWizardScreen extends DriverScreen {
    public final int step;

    public OrderFormWizardScreen(TlsConfig context, int step) {
        super(context);
        this.step = step;
    }
}
