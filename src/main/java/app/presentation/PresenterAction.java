package app.presentation;

/** A coordinator's delayed step, by kind: 23 sends the screen's EXIT (it closes). */
public final class PresenterAction implements Runnable {
    public final coordinator.BaseCoordinator owner;
    public final int kind;

    public PresenterAction(coordinator.BaseCoordinator owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) {
            owner.events.onNext(new useractions.TopUpActionEvent(useractions.TopUpAction.EXIT, null));
        }
    }
}
