package requests;

import app.analytics.Analytics;
import app.logging.Logger;

import callbacks.ProfileCallback;

import commands.ViewCommand;

import java.util.ArrayList;
import java.util.List;

import tls.TlsConfig;

import transitions.Transition;

/**
 * The profile picker of the registration: the profiles it shows and the callback that gets the
 * driver's choice.
 */
public final class SelectProfileController {
    public final TlsConfig context;
    public Transition exitTransition;
    public ProfileCallback callback;
    public final Logger logger = Analytics.logger;
    /** The commands sent to the view, oldest first, each with its payload. */
    public final List<Object[]> sent = new ArrayList<>();

    public SelectProfileController(TlsConfig context) {
        this.context = context;
    }

    public void send(ViewCommand command, Object payload) {
        sent.add(new Object[] {command, payload});
    }

    /** The profiles the picker shows now (empty before SHOW_PROFILES). */
    public List<?> profiles() {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i)[0] == ViewCommand.SHOW_PROFILES) {
                return (List<?>) sent.get(i)[1];
            }
        }
        return new ArrayList<>();
    }
}
