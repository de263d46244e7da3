package com.lanviren.taxi.driver.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.navigation.ScreenStack;
import app.payment.Currency;
import app.payment.Money;

import costedit.CostEdit;

import java.math.BigDecimal;

/**
 * The amount screen (RouteConsumer 23): edits the amount of the CostEdit the router built for it
 * (an order's total or extra cost) and closes with the amount entered, in minor units of the
 * edit's currency; leaving it any other way closes it without a result.
 */
public class DriverEnterAmountActivity extends Activity {
    public CostEdit edit;
    public EditText amountInput;
    public Button doneButton;
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object screen = ScreenStack.takePending();
        edit = screen instanceof CostEdit ? (CostEdit) screen : null;
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(edit != null && edit.type == cost.CostType.EXTRA ? R.string.payment_amount_extra : R.string.payment_amount_total);
        content.addView(title);
        amountInput = new EditText(this);
        amountInput.setHint(R.string.payment_amount_hint);
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        if (edit != null && edit.amount != null && edit.amount.amount != null) {
            amountInput.setText(BigDecimal.valueOf(edit.amount.amount, 2).toPlainString());
        }
        doneButton = new Button(this);
        doneButton.setText(android.R.string.ok);
        doneButton.setOnClickListener(v -> done());
        content.addView(amountInput);
        content.addView(doneButton);
        setContentView(content);
    }

    private void done() {
        String text = amountInput.getText().toString().trim();
        // No digit ("", "." or "-" alone) is no amount.
        if (edit == null || !text.matches(".*[0-9].*")) return;
        long minor = new BigDecimal(text).movePointRight(2).longValue();
        Currency currency = edit.currency != null ? edit.currency : edit.amount != null ? edit.amount.currency : null;
        answered = true;
        ScreenStack.finish(edit, new Money(minor, currency));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!answered && edit != null) ScreenStack.close(this, edit);
    }
}
