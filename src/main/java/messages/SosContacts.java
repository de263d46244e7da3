package messages;

import model.SupportContacts;

/** The contacts the SOS button calls. */
public final class SosContacts extends SupportContacts {
}
