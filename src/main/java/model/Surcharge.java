package model;

import app.payment.FeeValue;

/** A fee's value: a fixed part in minor units and a percent of the price. */
public class Surcharge extends FeeValue {
    public long amount;
    public double percent;
}
