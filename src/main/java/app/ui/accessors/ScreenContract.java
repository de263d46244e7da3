/*
 * Extends ScreenBase without adding any members.
 */
package app.ui.accessors;

import views.ScreenBase;

public interface ScreenContract extends ScreenBase {

}
