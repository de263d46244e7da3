package domain;

/** A receipt to format. */
public class Receipt {
}
