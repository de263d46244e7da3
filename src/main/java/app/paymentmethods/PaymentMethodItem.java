package app.paymentmethods;

/** A payment method as an icon key and a name. */
public final class PaymentMethodItem {
    public final String icon;
    public final String name;

    public PaymentMethodItem(String icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    /** The method's name (an enum constant or a text) with the icon key PAYMENT_<name>; null gives null. */
    public static PaymentMethodItem from(Object method) {
        if (method == null) {
            return null;
        }
        String name = method instanceof Enum ? ((Enum) method).name() : String.valueOf(method);
        return new PaymentMethodItem("PAYMENT_" + name, name);
    }

    @Override
    public String toString() {
        return name;
    }
}
