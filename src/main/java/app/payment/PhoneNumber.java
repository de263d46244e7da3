package app.payment;

/** A phone number as the driver typed it. */
public class PhoneNumber {
    public final String number;

    public PhoneNumber(String number) {
        this.number = number;
    }
}
