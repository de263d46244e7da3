package model;

/** The details sent with a Basic payment (none). */
public class BasicPaymentDetails {
}
