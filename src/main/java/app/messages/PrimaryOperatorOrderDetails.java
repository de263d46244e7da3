/*
 * Carries the route and timing details of an order, with every field optional, under type id 1678.
 * write emits the id under tag 1, then writes waypoints, pickup time, timezone offset and two
 * nested price messages under tags 1 to 5, leaving out nulls and zeros. readField decodes the same
 * tags. isInitialized always returns true because no field is required.
 */
package app.messages;

import app.core.ValueHolder;
import app.messages.wire.ExtensionRegistry;
import app.messages.wire.Message;
import app.messages.wire.MessageHelper;
import app.messages.wire.ProtoReader;
import app.payment.Waypoint;
import app.render.RenderContext;
import app.strings.ToStrings;
import app.text.DebugWriter;
import app.update.flow.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;

public final class PrimaryOperatorOrderDetails implements Message {
    /**
     * Repeated under tag 1. readField creates the list on the first element, so an empty list that
     * is written out reads back as null.
     */
    public ArrayList<Waypoint> waypoints;
    public long pickupTime;
    public long timezoneOffset;
    public SpecialTripPrice specialTripPrice;
    public SpecialTripDiscount specialTripDiscount;

    @Override public void write(ValueHolder out, boolean ignorePreLoad, Class objectClass) throws IOException {
        // Any target class other than null or this one aborts the write.
        if (objectClass != null && !objectClass.equals(PrimaryOperatorOrderDetails.class)) { throw new java.lang.RuntimeException(  PrimaryOperatorOrderDetails.class + " does not extends " + objectClass); }
        out.writeIntField(1, 1678);
        if (objectClass != null && objectClass.equals(PrimaryOperatorOrderDetails.class)) { objectClass = null; }
        if (objectClass == null) {
        if (waypoints != null)
            for (var fe : waypoints) {
                    out.writeNestedMessage(1, ignorePreLoad, ignorePreLoad ? Waypoint.class : null, fe);
            }
        // A zero pickupTime or timezoneOffset is omitted, and an absent tag leaves the field at 0,
        // so zero survives a round trip.
        if (pickupTime != 0L) { out.writeInt64(2, pickupTime); }
        if (timezoneOffset != 0L) { out.writeInt64(3, timezoneOffset); }
        // ignorePreLoad decides whether nested messages are written against their declared type or
        // against no type.
        if (specialTripPrice != null) { out.writeNestedMessage(4, ignorePreLoad, ignorePreLoad ? SpecialTripPrice.class : null, specialTripPrice); }
        if (specialTripDiscount != null) { out.writeNestedMessage(5, ignorePreLoad, ignorePreLoad ? SpecialTripDiscount.class : null, specialTripDiscount); }
    }}

    @Override public int getId() { return 1678; }

    @Override public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int field) throws IOException { switch (field) {
        // Each occurrence of tag 1 appends one waypoint, keeping the wire order.
        case 1 -> ((waypoints == null) ? (waypoints = new ArrayList<>()) : waypoints).add((Waypoint) input.readMessage(extensionRegistry));
        case 2 -> pickupTime = input.readLong();
        case 3 -> timezoneOffset = input.readLong();
        case 4 -> specialTripPrice = (SpecialTripPrice) input.readMessage(extensionRegistry);
        case 5 -> specialTripDiscount = (SpecialTripDiscount) input.readMessage(extensionRegistry);
        default -> { return false; }
    } return true; }

    public PrimaryOperatorOrderDetails() {}

    @Override public void read(ProtoReader input, ExtensionRegistry extensionRegistry) throws IOException { MessageHelper.read(this, input, extensionRegistry); }

    @Override public boolean isInitialized() { return true; }

    @Override public void render(DebugWriter out, RenderContext diffCtx) { out.append("PrimaryOperatorOrderDetails{");
        if (diffCtx.isTruncated()) {
            out.append("..}");
            return;
        }
        var printer = new FieldPrinter(out, diffCtx);
        // No label carries a star because no field here is required.
        printer.printMessageList(1, "waypoints", waypoints);
        printer.printValue(pickupTime, 2, "pickupTime");
        printer.printValue(timezoneOffset, 3, "timezoneOffset");
        printer.printMessage(4, "specialTripPrice", specialTripPrice);
        printer.printMessage(5, "specialTripDiscount", specialTripDiscount);
        out.append("}");
    }

    @Override public String toString() { return ToStrings.build(() -> { var _sb = new DebugWriter(); render(_sb, RenderContext.DEFAULT); return _sb.toString(); }); }

    @Override public DebugWriter describeTo(DebugWriter _sb) { MessageHelper.describe(this, _sb); return _sb; }
}
