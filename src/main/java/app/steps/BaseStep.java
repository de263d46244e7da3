package app.steps;

import app.account.AccountState;
import app.analytics.Analytics;
import app.controller.Environment;
import app.logging.Logger;
import app.registration.RegistrationController;
import app.stepflow.Step;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.function.Supplier;

/** A registration step: it opens its screens through the environment's router while it is current. */
public class BaseStep extends Step {
    public final RegistrationController controller;
    public final Environment environment;
    public final Logger logger;

    public BaseStep(RegistrationController controller) {
        this.controller = controller;
        this.environment = controller.environment;
        this.logger = Analytics.logger;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    /** A step whose screen this program doesn't hold is passed when it runs. */
    @Override
    public void execute() {
        complete();
    }

    /** Runs only while the step is the current one. */
    public boolean isEnabled() {
        return active;
    }

    public AccountState profile() {
        return environment.accountState;
    }

    /** Opens the route's screen; an error goes to onError before it reaches the subscriber. */
    public Observable<Object> resolve(Supplier<?> route, Consumer<? super Throwable> onError) {
        return environment.router.open(route).doOnError(onError);
    }

    /** Opens the route's screen and completes when it closes. */
    public Completable resolveSingle(Supplier<?> route, Consumer<? super Throwable> onError) {
        return resolve(route, onError).ignoreElements();
    }

    public Route primaryRoute() {
        return new Route(this, "primary");
    }

    public Route fallbackRoute() {
        return new Route(this, "fallback");
    }

    /** One of the step's screens. */
    public static final class Route implements Supplier<Object> {
        public final BaseStep step;
        public final String name;

        public Route(BaseStep step, String name) {
            this.step = step;
            this.name = name;
        }

        @Override
        public Object get() {
            return step.getName() + "/" + name;
        }

        public void open() {
            step.environment.router.open(this).subscribe(value -> { }, error -> step.logger.error("Error on " + get(), error));
        }
    }
}
