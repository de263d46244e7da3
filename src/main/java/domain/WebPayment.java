package domain;

/** A payment finished on a web page. */
public class WebPayment {
}
