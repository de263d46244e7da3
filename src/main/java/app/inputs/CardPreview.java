package app.inputs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.payment.CardType;

/** The card as typed so far: its number in groups and the type it was recognised as. */
public class CardPreview extends AppCompatTextView {
    public CardType type;

    public CardPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(String groupedNumber, CardType type) {
        this.type = type;
        setText(type == null ? groupedNumber : groupedNumber + "  " + typeName(getContext(), type));
    }

    /** The card type in words (cardform_types, in CardType's order). */
    public static String typeName(Context context, CardType type) {
        return context.getResources().getStringArray(com.lanviren.taxi.driver.view.R.array.cardform_types)[type.ordinal()];
    }
}
