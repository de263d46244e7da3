package app.ui.actions

import app.manager.ChildManager

/** The sign-in flow's pages. */
class SignInPageManager(config: Config, navigator: Any?, logger: ChildManager.Logger) :
    PageManager(config, navigator, logger)
