package model;

/** The details sent with an endpoint payment: the endpoint the payment goes to. */
public class EndpointPaymentDetails {
    public String endpoint;
}
