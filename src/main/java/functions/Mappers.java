package functions;

import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

import java.util.function.Function;

/**
 * Kinds 3 to 8 find the wallet screen's views in its activity (back, content, credit, top-up,
 * transfer, list); kind 9 maps a selected list item to the event payload (the item itself).
 */
public final class Mappers implements Function {
    public final int kind;

    public Mappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 3:
                return ((DriverCreditInfoActivity) input).backButton;
            case 4:
                return ((DriverCreditInfoActivity) input).contentView;
            case 5:
                return ((DriverCreditInfoActivity) input).creditText;
            case 6:
                return ((DriverCreditInfoActivity) input).topUpButton;
            case 7:
                return ((DriverCreditInfoActivity) input).transferButton;
            case 8:
                return ((DriverCreditInfoActivity) input).itemList;
            default:
                return input;
        }
    }
}
