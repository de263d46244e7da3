package app.bubble;

import contacts.Contact;
import contacts.ContactLookup;
import format.LabelFormatter;
import format.TimeFormatter;
import images.AvatarLoader;
import localization.Localizer;
import offers.Offer;
import preferences.AppSettings;

/** The bubble's texts of an offer: its badge, time label, fare and the client's picture. */
public final class OfferBubbleTexts {
    private OfferBubbleTexts() {
    }

    /** The badge of the device's number, when the settings have one. */
    public static Badge badge(Offer offer, AppSettings settings) {
        String number = settings.deviceNumber();
        return number == null ? null : new Badge(number);
    }

    /** The time label: the arrival estimate, else the settings' placeholder. */
    public static String timeLabel(Offer offer, AppSettings settings, TimeFormatter times) {
        Long eta = offer.arrivalEstimate();
        return eta == null ? settings.labelPlaceholder() : times.format(eta);
    }

    public static String fare(Offer offer, LabelFormatter labels) {
        return labels.format(offer.fare());
    }

    /** The client's picture: the contact's name stands for it when the phone is in the address book. */
    public static Object clientPicture(Offer offer, ContactLookup lookup, Localizer localizer, AvatarLoader avatars) {
        Contact contact = lookup.find(offer.clientPhone());
        return contact == null ? null : contact.name();
    }

    public static final class Badge {
        public final String text;

        public Badge(String text) {
            this.text = text;
        }
    }
}
