/*
 * Holds one trip cost estimate: a cost and its type, the accepted payment method types, a tariff,
 * a route index, a price multiplier and optional discount data. write emits type id 990 under tag
 * 1 and then tags 2 to 11, throwing MissingFieldException if any of the five required values is
 * null. Tag 8 is neither written nor read. readField decodes one tag per call, and render labels
 * the required fields with a star.
 */
package app.messages;

import app.core.ValueHolder;
import app.messages.wire.ExtensionRegistry;
import app.messages.wire.Message;
import app.messages.wire.MessageHelper;
import app.messages.wire.MissingFieldException;
import app.messages.wire.ProtoReader;
import app.payment.FormState;
import app.payment.Money;
import app.payment.PaymentMethodType;
import app.render.RenderContext;
import app.strings.ToStrings;
import app.text.DebugWriter;
import app.update.flow.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;

public final class TripEstimation implements Message {
    public Money cost;
    public CostType costType;
    public ArrayList<PaymentMethodType> paymentMethodTypes;
    public FormState tariffId;
    /**
     * Boxed so that null can mark an unset required value; routeIndex and priceMultiplier must
     * both be set before writing.
     */
    public Integer routeIndex;
    public Double priceMultiplier;
    public FormState discountCouponId;
    public Money discountCost;
    /**
     * An optional flag written only when true, so false and absent both read back as false.
     */
    public boolean recalculate;

    @Override public void write(ValueHolder out, boolean ignorePreLoad, Class objectClass) throws IOException {
        if (objectClass != null && !objectClass.equals(TripEstimation.class)) { throw new java.lang.RuntimeException(  TripEstimation.class + " does not extends " + objectClass); }
        out.writeIntField(1, 990);
        if (objectClass != null && objectClass.equals(TripEstimation.class)) { objectClass = null; }
        if (objectClass == null) {
        if (cost == null) { throw new MissingFieldException("TripEstimation", "cost"); }
        out.writeNestedMessage(2, ignorePreLoad, ignorePreLoad ? Money.class : null, cost);
        if (costType == null) { throw new MissingFieldException("TripEstimation", "costType"); }
        // The enum's value field is written, and readField maps the code back to a constant.
        out.writeInt32(3, costType.value);
        if (paymentMethodTypes != null)
            for (var fe : paymentMethodTypes) {
                // Null entries are skipped instead of failing, so they do not survive a round
                // trip.
                if (fe == null) continue;
                    out.writeInt32(4, fe.value);
            }
        if (tariffId == null) { throw new MissingFieldException("TripEstimation", "tariffId"); }
        out.writeNestedMessage(5, ignorePreLoad, ignorePreLoad ? FormState.class : null, tariffId);
        if (routeIndex == null) { throw new MissingFieldException("TripEstimation", "routeIndex"); }
        out.writeIntField(6, routeIndex);
        if (priceMultiplier == null) { throw new MissingFieldException("TripEstimation", "priceMultiplier"); }
        out.writeDouble(7, priceMultiplier);
        if (discountCouponId != null) { out.writeNestedMessage(9, ignorePreLoad, ignorePreLoad ? FormState.class : null, discountCouponId); }
        if (discountCost != null) { out.writeNestedMessage(10, ignorePreLoad, ignorePreLoad ? Money.class : null, discountCost); }
        if (recalculate) { out.writeBool(11, recalculate); }
    }}

    @Override public int getId() { return 990; }

    @Override public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int field) throws IOException { switch (field) {
        case 2 -> cost = (Money) input.readMessage(extensionRegistry);
        // Wire codes 0..2 map to cost types; anything else is unknown.
        case 3 -> { int code = input.readInt(); costType = code != 0 ? code != 1 ? code != 2 ? null : CostType.FIXED_ESTIMATED : CostType.ESTIMATED : CostType.MINIMUM; }
        // Each tag 4 occurrence appends the result of PaymentMethodType.fromValue to a list that
        // is created on first use.
        case 4 -> ((paymentMethodTypes == null) ? (paymentMethodTypes = new ArrayList<>()) : paymentMethodTypes).add(PaymentMethodType.fromValue(input.readInt()));
        case 5 -> tariffId = (FormState) input.readMessage(extensionRegistry);
        case 6 -> routeIndex = input.readInt();
        case 7 -> priceMultiplier = input.readDouble();
        case 9 -> discountCouponId = (FormState) input.readMessage(extensionRegistry);
        case 10 -> discountCost = (Money) input.readMessage(extensionRegistry);
        case 11 -> recalculate = input.readBool();
        // Tag 8 lands here and is reported as not consumed.
        default -> { return false; }
    } return true; }

    public TripEstimation() {}

    @Override public void read(ProtoReader input, ExtensionRegistry extensionRegistry) throws IOException { MessageHelper.read(this, input, extensionRegistry); }

    /**
     * Checks the same five fields whose absence makes write throw.
     */
    @Override public boolean isInitialized() { return cost != null && costType != null && tariffId != null && routeIndex != null && priceMultiplier != null; }

    @Override public void render(DebugWriter out, RenderContext diffCtx) { out.append("TripEstimation{");
        if (diffCtx.isTruncated()) {
            out.append("..}");
            return;
        }
        var printer = new FieldPrinter(out, diffCtx);
        printer.printMessage(2, "cost*", cost);
        printer.printValue(costType, 3, "costType*");
        printer.printEnumList(4, "paymentMethodTypes", paymentMethodTypes);
        printer.printMessage(5, "tariffId*", tariffId);
        printer.printValue(routeIndex, 6, "routeIndex*");
        printer.printValue(priceMultiplier, 7, "priceMultiplier*");
        printer.printMessage(9, "discountCouponId", discountCouponId);
        printer.printMessage(10, "discountCost", discountCost);
        printer.printValue(recalculate, 11, "recalculate");
        out.append("}");
    }

    /**
     * Renders with the default context inside ToStrings.build.
     */
    @Override public String toString() { return ToStrings.build(() -> { var _sb = new DebugWriter(); render(_sb, RenderContext.DEFAULT); return _sb.toString(); }); }

    @Override public DebugWriter describeTo(DebugWriter _sb) { MessageHelper.describe(this, _sb); return _sb; }
}
