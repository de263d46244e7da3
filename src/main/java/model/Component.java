package model;

/** A part of the price that changes it: a percent discount (negative) or surcharge. */
public class Component {
    public double percent;
}
