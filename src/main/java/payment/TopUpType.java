package payment;

/** How a top-up is paid: the top-up amount screen shows the parts of this method. */
public enum TopUpType {
    BY_CARD, BY_NATIVE_APPLE_PAY, BY_PIX, BY_GOPAY, BY_MTN, BY_STRIPE_APPLE_PAY, BY_MPESA, BY_ZAIN_CASH, BY_FAWRY, BY_DANA_E_WALLET
}
