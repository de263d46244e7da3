/*
 * Tests BasePresenter through two small subclasses, both built on a TlsConfig that wraps one
 * DriverSession. The constructor takes the session's router and preferences. For a root screen,
 * onStart starts the lifecycle, and each emission on session.changes then re-reads the preferences
 * until onDestroy.
 */
package app.driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.component.AppComponent;
import app.config.TlsConfig;
import app.context.ScreenContext;
import app.messages.DriverPreferences;
import app.session.DriverSession;

import org.junit.Test;

public class BasePresenterTest {
    static class RootPresenter extends BasePresenter {
        AppComponent injected;

        RootPresenter(TlsConfig config) {
            super(config);
        }

        @Override
        public void injectDependencies(AppComponent component) {
            injected = component;
        }
    }

    /**
     * Differs from RootPresenter only by implementing CaptchaListener, and isRootScreen reports
     * false for it.
     */
    static final class ChildPresenter extends RootPresenter implements CaptchaListener {
        ChildPresenter(TlsConfig config) {
            super(config);
        }
    }

    private final ScreenContext context = new ScreenContext();
    private final DriverPreferences first = new DriverPreferences();
    /**
     * These fields are rebuilt for each test, so the second test's change to session.preferences
     * never reaches the first.
     */
    private final DriverSession session = new DriverSession(null, context, first);

    @Test
    public void rootScreenTakesTheSessionAndFollowsItsChangesUntilDestroyed() {
        RootPresenter presenter = new RootPresenter(new TlsConfig(session));
        assertSame(context, presenter.router);
        assertSame(first, presenter.preferences);

        presenter.onStart();
        assertTrue(presenter.lifecycle.started);
        DriverPreferences second = new DriverPreferences();
        session.preferences = second;
        // Only a signal is emitted here, and the new preferences come from the session field set
        // just before.
        session.changes.onNext(new Object());
        assertSame(second, presenter.preferences);

        presenter.onDestroy();
        assertFalse(presenter.lifecycle.started);
        session.preferences = new DriverPreferences();
        // After onDestroy the emission no longer updates the presenter, which still holds second.
        session.changes.onNext(new Object());
        assertSame(second, presenter.preferences);
    }

    @Test
    public void childScreenDoesNotStartTheLifecycleAndWrongPreferencesFail() {
        ChildPresenter child = new ChildPresenter(new TlsConfig(session));
        assertFalse(child.isRootScreen());
        child.onStart();
        assertFalse(child.lifecycle.started);

        session.preferences = "not preferences";
        try {
            new RootPresenter(new TlsConfig(session));
            throw new AssertionError("cast should fail");
        } catch (ClassCastException expected) {
            // The base constructor casts the session's preferences.
        }
    }
}
