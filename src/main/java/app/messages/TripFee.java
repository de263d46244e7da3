/*
 * Describes a single fee on a trip: a required fee type and amount, plus an optional value message
 * and name, under type id 907. write emits the id under tag 1 and then the fields under tags 1 to
 * 4, throwing MissingFieldException if the type or amount is null. readField decodes the same
 * tags, and isInitialized checks those two fields.
 */
package app.messages;

import app.core.ValueHolder;
import app.messages.wire.ExtensionRegistry;
import app.messages.wire.Message;
import app.messages.wire.MessageHelper;
import app.messages.wire.MissingFieldException;
import app.messages.wire.ProtoReader;
import app.payment.FeeType;
import app.payment.FeeValue;
import app.payment.Money;
import app.render.RenderContext;
import app.text.DebugWriter;
import app.update.flow.FieldPrinter;
import java.io.IOException;

public final class TripFee implements Message {
    public FeeType type;
    public Money amount;
    public FeeValue value;
    public String name;

    @Override public void write(ValueHolder out, boolean ignorePreLoad, Class objectClass) throws IOException {
        if (objectClass != null && !objectClass.equals(TripFee.class)) { throw new java.lang.RuntimeException(  TripFee.class + " does not extends " + objectClass); }
        out.writeIntField(1, 907);
        if (objectClass != null && objectClass.equals(TripFee.class)) { objectClass = null; }
        if (objectClass == null) {
        if (type == null) { throw new MissingFieldException("TripFee", "type"); }
        // The type is written as its integer value and read back through FeeType.fromValue.
        out.writeInt32(1, type.value);
        if (amount == null) { throw new MissingFieldException("TripFee", "amount"); }
        out.writeNestedMessage(2, ignorePreLoad, ignorePreLoad ? Money.class : null, amount);
        if (value != null) { out.writeNestedMessage(3, ignorePreLoad, ignorePreLoad ? FeeValue.class : null, value); }
        // Only a null name is left out; an empty string is still written because the code tests
        // only for null.
        if (name != null) { out.writeStringField(4, name); }
    }}

    @Override public int getId() { return 907; }

    @Override public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int field) throws IOException { switch (field) {
        case 1 -> type = FeeType.fromValue(input.readInt());
        case 2 -> amount = (Money) input.readMessage(extensionRegistry);
        case 3 -> value = (FeeValue) input.readMessage(extensionRegistry);
        case 4 -> name = input.readString();
        // Unknown tags return false so the caller can handle them.
        default -> { return false; }
    } return true; }

    public TripFee() {}

    @Override public void read(ProtoReader input, ExtensionRegistry extensionRegistry) throws IOException { MessageHelper.read(this, input, extensionRegistry); }

    @Override public boolean isInitialized() { return type != null && amount != null; }

    @Override public void render(DebugWriter out, RenderContext diffCtx) { out.append("TripFee{");
        if (diffCtx.isTruncated()) {
            out.append("..}");
            return;
        }
        var printer = new FieldPrinter(out, diffCtx);
        // The starred labels mark the required type and amount.
        printer.printValue(type, 1, "type*");
        printer.printMessage(2, "amount*", amount);
        printer.printMessage(3, "value", value);
        printer.printString(4, "name", name);
        out.append("}");
    }

    /**
     * Renders with the default context into a new DebugWriter and returns its text.
     */
    @Override public String toString() { var _sb = new DebugWriter();
        render(_sb, RenderContext.DEFAULT);
        return _sb.toString(); }

    @Override public DebugWriter describeTo(DebugWriter _sb) { MessageHelper.describe(this, _sb); return _sb; }

    /** The fee's kind and percent as the fare details show them. */
    public model.FeeKind kind;
    public model.Percent percent;
}
