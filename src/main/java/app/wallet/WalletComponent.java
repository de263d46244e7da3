/*
 * Marker interface placing the wallet component in the screen scope.
 */
package app.wallet;

import scopes.ScreenScope;

public interface WalletComponent extends ScreenScope {}
