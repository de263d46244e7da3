/*
 * A screen request carrying the details data along with the screen context handed to its base.
 */
package screens;

import config.TlsConfig;

import domain.DetailsData;

/** A details screen. */
public class DetailsScreen extends Request {
    public final DetailsData data;

    public DetailsScreen(TlsConfig screenContext, DetailsData data) {
        super(screenContext);
        this.data = data;
    }
}
