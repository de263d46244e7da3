/*
 * Serves as a two-argument mapper whose kind picks one fixed behaviour. Most kinds wrap a command
 * constant and a payload into one screen's message type. When an instance is a presenter's
 * commandMapper, dispatch goes through it to turn a command and payload into the view's message. A
 * few kinds instead compare two values for equality, or read a string or long field from a JSON
 * object, logging the failure and yielding null when the read fails. The kind is fixed at
 * construction.
 */
package app.driver;

import app.commands.AboutCommand;
import app.commands.AboutMessage;
import app.commands.ActionCommand;
import app.commands.ActionCommand2;
import app.commands.ActionHolder;
import app.commands.ActionHolder2;
import app.commands.AuthCommand;
import app.commands.AuthMessage;
import offerui.OfferCommand;
import offerui.ScreenMessage;
import app.commands.BalanceCommand;
import app.commands.BalanceMessage;
import app.commands.ChatCommand;
import app.commands.ChatMessage;
import app.commands.DocumentsCommand;
import app.commands.DocumentsMessage;
import app.commands.PreorderCommand;
import app.commands.PreorderMessage;
import app.commands.ProfileCommand;
import app.commands.ProfileMessage;
import app.commands.RatingCommand;
import app.commands.RatingMessage;
import app.commands.SettingsCommand;
import app.commands.SettingsMessage;
import app.commands.SupportCommand;
import app.commands.SupportMessage;
import app.commands.TariffCommand;
import app.commands.TariffMessage;
import app.commands.UrlCommand;
import app.commands.UrlHolder;
import app.commands.VehicleCommand;
import app.commands.VehicleMessage;
import app.commands.WalletCommand;
import app.commands.WalletMessage;
import app.events.EarningsEvent;
import app.events.EarningsEventType;
import app.events.HistoryEvent;
import app.events.HistoryEventType;
import app.events.NotificationsEvent;
import app.events.NotificationsEventType;
import org.json.JSONException;
import org.json.JSONObject;
import app.logging.AppLog;
import app.dns.model.SectionRecords;
import app.screens.MapCommand;
import app.screens.MapMessage;
import app.screens.NewsCommand;
import app.screens.NewsMessage;
import app.screens.OrderCommand;
import app.screens.OrderMessage;
import app.screens.PaymentCommand;
import app.screens.PaymentMessage;
import app.screens.ReportCommand;
import app.screens.ReportMessage;
import app.screens.TripCommand;
import app.screens.TripMessage;

import java.util.Objects;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class PairMapper implements BiFunction {
    /**
     * Selects the branch of apply. Values 0 to 28 have their own branch; any other value, negative
     * ones included, falls to the trip message branch.
     */
    public final int kind;

    public PairMapper(int i) {
        this.kind = i;
    }

    /**
     * Composition uses the interface's default, so the returned function first runs apply with
     * this mapper's kind and then passes that result to function.
     */
    public final BiFunction andThen(Function function) {
        int i = this.kind;
        return BiFunction.super.andThen(function);
    }

    // Pairs a command constant with its payload, or compares or reads values, depending on kind
    @Override
    public final Object apply(Object type, Object sectionRecords) {
        Object result;
        switch (this.kind) {
            // Each wrapping branch casts the first argument to its screen's command type, so a
            // command from another screen throws ClassCastException. The payload is passed as is,
            // null included.
            case 0:
                result = new BalanceMessage((BalanceCommand) type, sectionRecords);
                break;
            case 1:
                result = new PreorderMessage((PreorderCommand) type, sectionRecords);
                break;
            case 2:
                result = new ProfileMessage((ProfileCommand) type, sectionRecords);
                break;
            case 3:
                result = new RatingMessage((RatingCommand) type, sectionRecords);
                break;
            case 4:
                result = new SettingsMessage((SettingsCommand) type, sectionRecords);
                break;
            case 5:
                result = new UrlHolder((UrlCommand) type, sectionRecords);
                break;
            case 6:
                result = new SupportMessage((SupportCommand) type, sectionRecords);
                break;
            case 7:
                result = new TariffMessage((TariffCommand) type, sectionRecords);
                break;
            case 8:
                result = new VehicleMessage((VehicleCommand) type, sectionRecords);
                break;
            case 9:
                result = new WalletMessage((WalletCommand) type, sectionRecords);
                break;
            case 10:
                result = new MapMessage((MapCommand) type, sectionRecords);
                break;
            case 11:
                result = new ActionHolder((ActionCommand) type, sectionRecords);
                break;
            case 12:
                result = new ActionHolder2((ActionCommand2) type, sectionRecords);
                break;
            case 13:
                result = new ChatMessage((ChatCommand) type, sectionRecords);
                break;
            case 14:
                result = new DocumentsMessage((DocumentsCommand) type, sectionRecords);
                break;
            case 15:
                result = new HistoryEvent((HistoryEventType) type, sectionRecords);
                break;
            case 16:
                result = new NotificationsEvent((NotificationsEventType) type, sectionRecords);
                break;
            case 17:
                // Equality is null-safe: two nulls give true and one null gives false. The result
                // is returned as a boxed Boolean.
                result = Objects.equals((SectionRecords) type, (SectionRecords) sectionRecords);
                break;
            case 18:
                // Compares by value, not identity, so two separately boxed 1000s give true.
                result = Objects.equals((Integer) type, (Integer) sectionRecords);
                break;
            case 19:
                result = new AboutMessage((AboutCommand) type, sectionRecords);
                break;
            // Kinds 20 and 21 build the same message type: the offer screens' commands.
            case 20:
                result = new ScreenMessage((OfferCommand) type, sectionRecords);
                break;
            case 21:
                result = new ScreenMessage((OfferCommand) type, sectionRecords);
                break;
            case 22:
                result = new EarningsEvent((EarningsEventType) type, sectionRecords);
                break;
            case 23: {
                JSONObject record = (JSONObject) type;
                // value starts as the record only so the error log can print it; on success it is
                // replaced by the field's text.
                Object value = record;
                String key = (String) sectionRecords;
                try {
                    // For {"name":"x"} and key "name" this yields "x". A missing key throws
                    // JSONException, which is logged and makes the result null.
                    value = record.getString(key);
                } catch (JSONException formatException) {
                    AppLog.instance.error(String.format("PermanentStorageUtils jsonToStringMapper (%s, %s): JSONException", new Object[]{String.valueOf(value), key}), formatException);
                    value = null;
                }
                result = value;
                break;
            }
            case 24: {
                JSONObject record = (JSONObject) type;
                Object value = record;
                String key = (String) sectionRecords;
                try {
                    // For {"id":42} and key "id" this yields the Long 42. A missing key, or a
                    // value that cannot be read as a long, throws JSONException, which is logged
                    // and makes the result null.
                    value = record.getLong(key);
                } catch (JSONException formatException) {
                    AppLog.instance.error(String.format("PermanentStorageUtils jsonToLongMapper (%s, %s): JSONException", new Object[]{String.valueOf(value), key}), formatException);
                    value = null;
                }
                result = value;
                break;
            }
            case 25:
                result = new NewsMessage((NewsCommand) type, sectionRecords);
                break;
            case 26:
                result = new OrderMessage((OrderCommand) type, sectionRecords);
                break;
            case 27:
                result = new PaymentMessage((PaymentCommand) type, sectionRecords);
                break;
            case 28:
                result = new ReportMessage((ReportCommand) type, sectionRecords);
                break;
            default:
                // Reached by kind 29 and by any other kind above 28 or below 0.
                result = new TripMessage((TripCommand) type, sectionRecords);
                break;
        }
        return result;
    }
}
