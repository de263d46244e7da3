package offers;

import app.payment.Money;

/**
 * An incoming offer as its bubble shows it: who and what it is for, its times (ms; created, expires,
 * scheduled, arrival estimate) and its price marks. assignment is set once a passenger is assigned.
 */
public final class Offer {
    public String id;
    public Object assignment;
    public OfferDetails details;
    public Money fare;
    public boolean preBooking;
    public boolean confirmed;
    public Boolean fixedPrice;
    public Long createdAt;
    public Long expiresAt;
    public Long scheduledAt;
    public Long arrivalEstimate;
    public Long duration;
    public double multiplier = 1.0;
    public String clientLabel;
    public String passengerPhone;
    public String clientPhone;
    public boolean hasNotes;
    public Object payload;

    public String id() {
        return id;
    }

    public OfferDetails details() {
        return details;
    }

    public Money fare() {
        return fare;
    }

    public boolean isPreBooking() {
        return preBooking;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public Boolean hasFixedPrice() {
        return fixedPrice;
    }

    public Long createdAt() {
        return createdAt;
    }

    public Long expiresAt() {
        return expiresAt;
    }

    public Long scheduledAt() {
        return scheduledAt;
    }

    public Long arrivalEstimate() {
        return arrivalEstimate;
    }

    public Long duration() {
        return duration;
    }

    public double multiplier() {
        return multiplier;
    }

    public String clientLabel() {
        return clientLabel;
    }

    public String passengerPhone() {
        return passengerPhone;
    }

    public String clientPhone() {
        return clientPhone;
    }
}
