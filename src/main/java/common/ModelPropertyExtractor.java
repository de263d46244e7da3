package common;

import com.lanviren.taxi.android.presentation.topup.TopUpActivity;

import java.util.function.Function;

/** A top-up screen's widget in its Activity: 27 the method line, 28 the method's icon, 29 the account button. */
public final class ModelPropertyExtractor implements Function {
    public final int kind;

    public ModelPropertyExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        TopUpActivity activity = (TopUpActivity) view;
        switch (kind) {
            case 27:
                return activity.paymentMethodText;
            case 28:
                return activity.paymentIcon;
            default:
                return activity.paymentAccountButton;
        }
    }
}
