package model;

/** The support service's contacts. */
public class SupportContacts {
    public String phone;
}
