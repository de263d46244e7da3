package providers;

import modules.ModuleContext;

/** Provides from the module the app's components are built from (its context). */
public final class ContextProvider {
    public final ModuleContext module;

    public ContextProvider(ModuleContext module) {
        this.module = module;
    }
}
