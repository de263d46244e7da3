package app.di;

/**
 * The wallet screens' component. The screens in the build read none of its members yet.
 */
public class WalletComponent {
}
