package model;

/** The rider an order's driver can contact: name and phone, each null when not known. */
public final class ContactInfo {
    public final String name;
    public final String phone;

    public ContactInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
