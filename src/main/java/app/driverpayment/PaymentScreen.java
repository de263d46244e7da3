package app.driverpayment;

/** The trip payment screen as its widget getters see it. */
public interface PaymentScreen {
}
