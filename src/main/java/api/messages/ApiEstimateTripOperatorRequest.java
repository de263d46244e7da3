/*
 * Asks for a trip estimate from a list of waypoints, a required pickup time and timezone offset,
 * and optional payment method types, vehicle type, tariff type, special price, special discount
 * and order id, all encoded under message id 1233. parseField fills one field per call and appends
 * to the two repeated lists, waypoints and paymentMethodTypes, so repeated wire entries build up
 * in the order they arrive. writeTo emits the id and then fields 1 to 9 in number order, throwing
 * MissingFieldException when either required value is null. isInitialized checks those same two
 * values.
 */
package api.messages;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.logging.StringDescriptor;
import app.payment.FormState;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.MissingFieldException;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class ApiEstimateTripOperatorRequest implements Message {
    public ApiSpecialTripPrice specialTripPrice;
    /**
     * pickupTime and timezoneOffset are boxed so that null can mean unset, and they are the only
     * fields that isInitialized and writeTo require.
     */
    public Long pickupTime;
    public ArrayList<PaymentMethodType> paymentMethodTypes;
    public FormState orderId;
    public ArrayList<ApiWaypoint> waypoints;
    public ApiSpecialTripDiscount specialTripDiscount;
    public TariffType tariffType;
    public VehicleType vehicleType;
    public Long timezoneOffset;

    public ApiEstimateTripOperatorRequest() {
    }

    @Override
    public final int getId() {
        return 1233;
    }

    @Override
    public final void printFields(DebugWriter debugWriter, RenderContext renderContext) {
        debugWriter.write("ApiEstimateTripOperatorRequest{");
        if (renderContext.isCompact()) {
            debugWriter.write("..}");
            return;
        }
        FieldPrinter fieldPrinter = new FieldPrinter(debugWriter, renderContext);
        fieldPrinter.printList(1, "waypoints", this.waypoints);
        fieldPrinter.printField(this.pickupTime, 2, "pickupTime*");
        fieldPrinter.printEnumList(3, "paymentMethodTypes", this.paymentMethodTypes);
        fieldPrinter.printField(this.timezoneOffset, 4, "timezoneOffset*");
        fieldPrinter.printField(this.vehicleType, 5, "vehicleType");
        fieldPrinter.printField(this.tariffType, 6, "tariffType");
        fieldPrinter.printMessage(7, "specialTripPrice", this.specialTripPrice);
        fieldPrinter.printMessage(8, "specialTripDiscount", this.specialTripDiscount);
        fieldPrinter.printMessage(9, "orderId", this.orderId);
        debugWriter.write("}");
    }

    @Override
    public final String toString() {
        return LogFactory.toDebugString(new StringDescriptor(14, this));
    }

    @Override
    public final DebugWriter printTo(DebugWriter debugWriter) {
        MessageHelper.printTo(this, debugWriter);
        return debugWriter;
    }

    @Override
    public final void mergeFrom(ProtoReader protoReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageHelper.mergeFrom(this, protoReader, extensionRegistry);
    }

    @Override
    public final boolean isInitialized() {
        if (this.pickupTime == null) {
            return false;
        }
        return this.timezoneOffset != null;
    }

    @Override
    public final boolean parseField(ProtoReader protoReader, ExtensionRegistry extensionRegistry, int n) throws IOException {
        switch (n) {
            default: {
                return false;
            }
            case 9: {
                this.orderId = (FormState)protoReader.readMessage(extensionRegistry);
                return true;
            }
            case 8: {
                this.specialTripDiscount = (ApiSpecialTripDiscount)protoReader.readMessage(extensionRegistry);
                return true;
            }
            case 7: {
                this.specialTripPrice = (ApiSpecialTripPrice)protoReader.readMessage(extensionRegistry);
                return true;
            }
            case 6: {
                int n2 = protoReader.readInt32();
                // Wire code 1 gives PRECISE and 2 gives HOURLY; any other code stores null, and
                // writeTo then leaves the field out of the output.
                this.tariffType = n2 != 1 ? (n2 != 2 ? null : TariffType.HOURLY) : TariffType.PRECISE;
                return true;
            }
            case 5: {
                this.vehicleType = VehicleType.fromCode(protoReader.readInt32());
                return true;
            }
            case 4: {
                this.timezoneOffset = protoReader.readInt64();
                return true;
            }
            case 3: {
                // The list is created on first use, so a message with no field 3 entries keeps
                // paymentMethodTypes null rather than empty.
                if (this.paymentMethodTypes == null) {
                    this.paymentMethodTypes = new ArrayList();
                }
                // Each field 3 entry appends one converted value, so entries with codes 1, 1, 2
                // produce three list items, the duplicate included.
                this.paymentMethodTypes.add(PaymentMethodType.fromCode(protoReader.readInt32()));
                return true;
            }
            case 2: {
                this.pickupTime = protoReader.readInt64();
                return true;
            }
            // Case 1 has no body and falls out of the switch into the waypoint code below, while
            // every other case returns inside the switch.
            case 1: 
        }
        if (this.waypoints == null) {
            this.waypoints = new ArrayList();
        }
        // Each field 1 entry reads one nested message and appends it, which keeps the waypoints in
        // the order received.
        this.waypoints.add((ApiWaypoint)protoReader.readMessage(extensionRegistry));
        return true;
    }

    @Override
    public final void writeTo(ValueHolder valueHolder, boolean writeFieldSize, Class clazz) throws IOException {
        if (clazz != null && !clazz.equals(ApiEstimateTripOperatorRequest.class)) {
            throw new RuntimeException(String.valueOf(ApiEstimateTripOperatorRequest.class) + " does not extends " + String.valueOf(clazz));
        }
        // The message id goes out first, before any field, and it matches the value getId returns.
        valueHolder.writeIntField(1, 1233);
        if (clazz != null && clazz.equals(ApiEstimateTripOperatorRequest.class)) {
            clazz = null;
        }
        if (clazz != null) return;
        // Waypoints are written before the required-field checks, so a missing pickupTime throws
        // after they have been written.
        if (this.waypoints != null) {
            Iterator<ApiWaypoint> iterator = this.waypoints.iterator();
            while (iterator.hasNext()) {
                ApiWaypoint apiWaypoint = iterator.next();
                valueHolder.writeNestedMessage(1, writeFieldSize, writeFieldSize ? ApiWaypoint.class : null, apiWaypoint);
            }
        }
        if (this.pickupTime == null) throw new MissingFieldException("ApiEstimateTripOperatorRequest", "pickupTime");
        valueHolder.writeInt64(2, this.pickupTime);
        if (this.paymentMethodTypes != null) {
            Iterator<PaymentMethodType> iterator = this.paymentMethodTypes.iterator();
            while (true) {
                if (!iterator.hasNext()) break;
                PaymentMethodType v = iterator.next();
                // Null entries are skipped, so a list of three entries that holds one null writes
                // two field 3 values.
                if (v == null) continue;
                valueHolder.writeInt32(3, v.code);
            }
        }
        if (this.timezoneOffset == null) throw new MissingFieldException("ApiEstimateTripOperatorRequest", "timezoneOffset");
        valueHolder.writeInt64(4, this.timezoneOffset);
        if (this.vehicleType != null) {
            valueHolder.writeInt32(5, this.vehicleType.code);
        }
        if (this.tariffType != null) {
            valueHolder.writeInt32(6, this.tariffType.code);
        }
        // Each optional nested message goes out only when it is set, and its class is passed only
        // when writeFieldSize is true.
        if (this.specialTripPrice != null) {
            valueHolder.writeNestedMessage(7, writeFieldSize, writeFieldSize ? ApiSpecialTripPrice.class : null, this.specialTripPrice);
        }
        if (this.specialTripDiscount != null) {
            valueHolder.writeNestedMessage(8, writeFieldSize, writeFieldSize ? ApiSpecialTripDiscount.class : null, this.specialTripDiscount);
        }
        // orderId is optional and comes last, so a null value simply ends the write.
        if (this.orderId == null) return;
        valueHolder.writeNestedMessage(9, writeFieldSize, writeFieldSize ? FormState.class : null, this.orderId);
    }
}
