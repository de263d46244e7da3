package model;

/** The details sent with a GoPay payment: what the e-wallet prepared. */
public class GoPayPaymentDetails {
    public String details;
}
