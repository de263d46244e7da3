/*
 * Declares the driver screen component as a ScreenScope, adding no members.
 */
package driver.ui;

import scopes.ScreenScope;

public interface DriverComponent extends ScreenScope {}
