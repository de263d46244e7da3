/*
 * Creates one of four session or profile screens when get is called and returns it configured,
 * choosing the screen by the id passed at construction. Ids 0 to 2 read the TLS config from an
 * owner that must be a CaptchaListener. Every other id expects a ProfileStep owner and builds a
 * profile-selection controller fed with that account's sorted profiles. The enabled flag goes to
 * each screen's constructor and, on the profile path, also gates the extra null entry.
 */
package app.navigation;

import comparators.CounterFn;

import commands.ViewCommand;

import app.payment.ProfilesAndCompanies;

import requests.SelectProfileController;

import app.driver.SessionRequest;
import app.driver.SessionCallback;
import driverscreens.SessionStatusPresenter;

import app.registration.ProfileStep;

import callbacks.ProfileCallback;

import tls.TlsConfig;

import transitions.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class FlowSupplier implements Supplier {
    public final int id;
    /**
     * Cast to CaptchaListener for ids 0 to 2 and to ProfileStep otherwise, so an owner of the
     * wrong type fails with ClassCastException inside get.
     */
    public final Object owner;
    public final boolean enabled;

    public FlowSupplier(int id, Object owner, boolean enabled) {
        this.id = id;
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                SessionCallback sessionCallback = new SessionCallback(((CaptchaListener) this.owner).tlsConfig, this.enabled, false, false);
                sessionCallback.backTransition = Transition.LEFT_TO_RIGHT;
                return sessionCallback;
            case 1:
                return new SessionStatusPresenter(((CaptchaListener) this.owner).tlsConfig, this.enabled);
            case 2:
                SessionRequest sessionRequest = new SessionRequest(((CaptchaListener) this.owner).tlsConfig, this.enabled);
                Transition transition = Transition.LEFT_TO_RIGHT;
                sessionRequest.backTransition = transition;
                sessionRequest.closeTransition = transition;
                return sessionRequest;
            default:
                ProfilesAndCompanies profilesAndCompanies = ((ProfileStep) this.owner).environment.accountState.profilesAndCompanies;
                TlsConfig tlsConfig = ((ProfileStep) this.owner).environment.tlsConfig;
                SelectProfileController controller = new SelectProfileController(tlsConfig);
                controller.exitTransition = Transition.LEFT_TO_RIGHT;
                controller.callback = new ProfileCallback(12);
                // Zero profiles aborts with a RuntimeException before anything is sent; exactly
                // one profile only logs a warning and carries on.
                int profileCount = profilesAndCompanies.profileCount();
                if (profileCount == 0) {
                    throw new RuntimeException("Start SelectProfileController without profiles");
                } else if (profileCount == 1) {
                    controller.logger.warn("Start SelectProfileController with single profile");
                }
                // Copies into a new ArrayList, so sorting and appending do not touch the account's
                // own profile list; a null profiles field gives an empty list.
                List list = profilesAndCompanies.profiles != null ? new ArrayList(profilesAndCompanies.profiles) : new ArrayList();
                list.sort(new CounterFn(10));
                // A null entry is appended when public sign-up is allowed and enabled here.
                if (profilesAndCompanies.publicSignUp && this.enabled) {
                    list.add((Object) null);
                }
                // Sent only after sorting and the optional null entry, so the controller receives
                // the final order, e.g. three sorted profiles plus a trailing null when sign-up
                // applies.
                controller.send(ViewCommand.SHOW_PROFILES, list);
                return controller;
        }
    }
}
