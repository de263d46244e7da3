package app.usecase;

import app.navigation.ActionUseCase;

/**
 * The use cases the driver screens run.
 */
public final class UseCaseFactory {
    private final ActionUseCase actionUseCase;

    public UseCaseFactory(ActionUseCase actionUseCase) {
        this.actionUseCase = actionUseCase;
    }

    public ActionUseCase actionUseCase() {
        return actionUseCase;
    }
}
