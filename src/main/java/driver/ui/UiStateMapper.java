/*
 * One Function class whose mode selects among fourteen conversions: reading a toolbar,
 * description, button, illustration or instructions value from one of three activities, wrapping
 * an Entry or a String, unwrapping an Optional quote or a DumpHelper value, or, for any other
 * mode, returning an unmodifiable view of a list. Each instance keeps one fixed mode, so a caller
 * builds one instance per conversion.
 */
package driver.ui;

import com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity;
import com.lanviren.taxi.android.presentation.view.AboutFeatureActivity;
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import app.messages.DumpHelper;

import entries.Entry;
import entries.EntryItem;

import estimate.QuoteResult;

import restrictions.RestrictionText;

public final class UiStateMapper implements Function {
    public final int mode;

    public UiStateMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Function andThen(Function function) {
        int i = this.mode;
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        // Passing an object of the wrong type for the mode throws ClassCastException.
        switch (this.mode) {
            case 0:
                return ((TransactionDetailsActivity) obj).toolbar.getValue();
            case 1:
                return new EntryItem((Entry) obj);
            case 2:
                return ((AboutFeatureActivity) obj).toolbar.getValue();
            case 3:
                return ((AboutFeatureActivity) obj).description.getValue();
            case 4:
                return ((DriverBackgroundRestrictionsActivity) obj).description.getValue();
            case 5:
                return ((DriverBackgroundRestrictionsActivity) obj).toolbar.getValue();
            case 6:
                return ((DriverBackgroundRestrictionsActivity) obj).primaryButton.getValue();
            case 7:
                return ((DriverBackgroundRestrictionsActivity) obj).secondaryButton.getValue();
            case 8:
                return ((DriverBackgroundRestrictionsActivity) obj).illustration.getValue();
            case 9:
                return ((DriverBackgroundRestrictionsActivity) obj).instructions.getValue();
            case 10:
                return new RestrictionText((String) obj);
            case 11:
                // Optional.get throws NoSuchElementException when empty, so mode 11 needs a
                // present value.
                return ((QuoteResult) ((Optional) obj).get());
            case 12:
                return ((DumpHelper) obj).value;
            default:
                // The result is a read-only view; changes made to the source list still show
                // through it.
                return Collections.unmodifiableList((List) obj);
        }
    }

    @Override
    public final Function compose(Function function) {
        int i = this.mode;
        return Function.super.compose(function);
    }
}
