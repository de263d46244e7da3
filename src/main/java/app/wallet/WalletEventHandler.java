/*
 * Event listener type the current wallet screen is cast to.
 */
package app.wallet;

import presentation.EventListener;

public interface WalletEventHandler extends EventListener {}
