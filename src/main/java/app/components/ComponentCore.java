package app.components;

import app.session.DriverSession;

import java.util.UUID;

/**
 * The core a screen's component is built on: the driver session the screen runs in, with the id
 * this screen knows it by (made once per core).
 */
public final class ComponentCore {
    public final DriverSession driverSession;
    private final SessionRef session = new SessionRef(UUID.randomUUID().toString());

    public ComponentCore(DriverSession driverSession) {
        this.driverSession = driverSession;
    }

    public SessionRef getSession() {
        return session;
    }

    /** The session as a screen records it. */
    public static final class SessionRef {
        private final String sessionId;

        SessionRef(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionId() {
            return sessionId;
        }
    }
}
