package app.host;

import app.di.WalletComponent;

/**
 * The Activity that hosts the wallet screens, with the wallet's component.
 */
public class HostActivity extends app.presentation.HostActivity {
    public WalletComponent component;
}
