package model;

/** The details sent with a Dana payment: what the e-wallet prepared. */
public class DanaPaymentDetails {
    public String details;
}
