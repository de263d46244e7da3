package protocol;

import java.util.ArrayList;
import java.util.List;

/** The payments recorded for an order, oldest first. */
public final class PaymentInfo {
    public List<Object> payments = new ArrayList<>();
}
