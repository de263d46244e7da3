package app.driver;

import android.widget.Toast;

import app.payment.Money;

import cost.CostType;

import io.reactivex.rxjava3.functions.Consumer;

import protocol.CostBreakdown;
import protocol.DriverConfig;
import protocol.OrderStatus;

/** Side effects of the PaymentPresenter streams; kind selects which one. */
public final class PaymentConsumer implements Consumer<Object> {
    public final PaymentPresenter presenter;
    public final int kind;

    public PaymentConsumer(PaymentPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        PaymentPresenter p = presenter;
        switch (kind) {
            case 0: {
                // The amount the editor closed with, for the cost type it was opened for.
                Money amount = (Money) value;
                CostBreakdown breakdown = p.getCostBreakdown();
                if (p.getCostType() == CostType.EXTRA) {
                    if (amount.amount != null && amount.amount < 0L) {
                        p.reportWrongCost(amount.amount);
                        return;
                    }
                    breakdown.extraCost = amount;
                } else {
                    // The total entered is the one paid, whether or not the server's answer carries one.
                    breakdown.baseCost = amount;
                    breakdown.total = amount;
                }
                p.refresh();
                return;
            }
            case 1:
                // The order editor changed the session's cost: take it again.
                p.setCostBreakdown(p.getOrderSession().state().costBreakdown);
                p.refresh();
                return;
            case 2:
                // The problem report failed: the screen can be used again.
                p.setPaymentProblem(false);
                p.showProgress(false);
                p.logger.logError((Throwable) value);
                return;
            case 3:
                // New driver settings change the currency costs are entered in.
                if (value instanceof DriverConfig) {
                    p.driverClient().config = value;
                    p.updateCurrency();
                }
                return;
            case 4: {
                String text = (String) value;
                Object view = p.attachedView();
                if (!text.isEmpty() && view instanceof android.content.Context) {
                    Toast.makeText((android.content.Context) view, text, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 5:
                p.refresh();
                p.updateViewState();
                return;
            default:
                if (value == OrderStatus.FINISHED_PAID) {
                    p.setViewState2(2);
                    p.showProgress(false);
                    p.updateViewState();
                    p.updateOrderDetails();
                }
        }
    }
}
