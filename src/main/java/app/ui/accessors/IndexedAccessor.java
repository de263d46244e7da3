/*
 * Acts as a Function whose behaviour is fixed by the index given at construction. Most cases cast
 * the argument to an activity and read the current value of one of its fields. Others unwrap a
 * holder, parse or convert the argument, or ignore it. An argument of the wrong type for the
 * chosen index fails with ClassCastException.
 */
package app.ui.accessors;

import app.payment.Money;

import captcha.CaptchaListener;

import transactions.ResultHolder;

import model.Candidate;

import app.driver.ReverseSortedList;

import app.card.ListUtils;

import app.messages.DeviceInfo;

import com.lanviren.taxi.android.presentation.TransactionsActivity;
import com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;

import holder.Holder;
import snapshot.Snapshot;
import loading.Loader;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.function.Function;

import shared.TimeUtils;

public final class IndexedAccessor implements Function {
    /**
     * Chosen once and never changed, so each instance always takes the same case.
     */
    public final int index;

    public IndexedAccessor(final int index) {
        this.index = index;
    }

    @Override
    public Object apply(final Object o) {
        // Indexes 0 to 9 and 24 to 28 read fields of the top-up status, time input, transactions
        // and vehicle info screens through getValue().
        switch (index) {
            case 0: return ((TopUpStatusActivity)o).titleLabel.getValue();
            case 1: return ((TopUpStatusActivity)o).messageLabel.getValue();
            case 2: return ((TopUpStatusActivity)o).actionButton.getValue();
            case 3: return ((DriverTimeInputActivity)o).timeHour.getValue();
            case 4: return ((DriverTimeInputActivity)o).timeConfirm.getValue();
            case 5: return ((DriverTimeInputActivity)o).timeMinute.getValue();
            case 6: return ((TransactionsActivity)o).titleLabel.getValue();
            case 7: return ((TransactionsActivity)o).transactionList.getValue();
            case 8: return ((TransactionsActivity)o).transactionFilter.getValue();
            case 9: return ((TransactionsActivity)o).loadingState.getValue();
            // always fails with a NullPointerException
            case 10: throw null;
            case 11: return ((ResultHolder)o).result;
            // Wraps the argument itself in a one-item Observable.
            case 12: return Observable.just(o);
            case 13: return Candidate.parse((String) o);
            case 14: return ListUtils.fromBytes((byte[]) o);
            case 15: {
                byte[] bytes = null;
                // Only IOException is caught; a non-String argument still throws
                // ClassCastException.
                try {
                    bytes = ListUtils.parseBytes((String) o);
                } catch (IOException e) {
                    // unparsable input yields null
                }
                return bytes;
            }
            case 16: return String.valueOf(((Snapshot)o).value);
            case 17: return ((Loader)o).load();
            case 18: return TimeUtils.toApiMoney((Money)o);
            case 19: return ((CaptchaListener)o).deviceInfo;
            case 20: return ((CaptchaListener)o).result;
            case 21: return ((DeviceInfo)o).value;
            // Ignores the argument and returns a new list on every call.
            case 22: return new ReverseSortedList();
            case 23: return ((Holder)o).value;
            case 24: return ((DriverVehicleInfoActivity)o).vehicleMake.getValue();
            case 25: return ((DriverVehicleInfoActivity)o).vehicleModel.getValue();
            case 26: return ((DriverVehicleInfoActivity)o).vehicleYear.getValue();
            case 27: return ((DriverVehicleInfoActivity)o).vehiclePlate.getValue();
            case 28: return ((DriverVehicleInfoActivity)o).vehicleColor.getValue();
            // Every index outside 0 to 28, negatives included, reads the vehicle seats field.
            default: return ((DriverVehicleInfoActivity)o).vehicleSeats.getValue();
        }
    }
}
