package app.messages;

import app.payment.FormState;

/** An order as a trip views it. */
public class Order {
    public FormState id;
    public OrderStage stage;
    public FareInfo fare;
    public QuoteRequest preferences;
    public boolean callAllowed;
    public Timeline timeline;
    public Charge surcharge;
    public DumpHelper vehicle;
    public double rate;
}
