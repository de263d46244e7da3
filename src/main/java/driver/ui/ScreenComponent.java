/*
 * Declares a screen component as a ScreenView, adding no members.
 */
package driver.ui;

import screen.ScreenView;

public interface ScreenComponent extends ScreenView {}
