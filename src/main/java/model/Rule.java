package model;

import app.payment.FeeType;

/** What a list of fee values stands for: its fee type and name. */
public class Rule {
    public FeeType kind;
    public String details;
}
