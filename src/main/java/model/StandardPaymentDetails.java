package model;

/** The details sent with a Standard payment (none). */
public class StandardPaymentDetails {
}
