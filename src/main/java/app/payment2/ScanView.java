/*
 * Marker interface that extends ScreenScope without declaring any members.
 */
package app.payment2;

import app.scope.ScreenScope;

public interface ScanView extends ScreenScope {
}
