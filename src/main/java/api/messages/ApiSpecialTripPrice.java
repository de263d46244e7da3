/*
 * Describes a special trip price as a cost, a limited flag, an included distance and an included
 * time, all four required and encoded under message id 1235. parseField sets one value for each
 * field number from 1 to 4. isInitialized reports true only when none of the four is null, and
 * writeTo emits them in field order, throwing MissingFieldException at the first null. The boxed
 * Long and Boolean types let null stand for a value not yet received.
 */
package api.messages;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.MissingFieldException;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;

import java.io.IOException;

public final class ApiSpecialTripPrice implements Message {
    public Boolean isLimited;
    public Long includedDistance;
    public Long includedTime;
    public Long specialCost;

    public ApiSpecialTripPrice() {
    }

    @Override
    public final int getId() {
        return 1235;
    }

    @Override
    public final void printFields(DebugWriter debugWriter, RenderContext renderContext) {
        debugWriter.write("ApiSpecialTripPrice{");
        if (renderContext.isCompact()) {
            debugWriter.write("..}");
            return;
        }
        FieldPrinter fieldPrinter = new FieldPrinter(debugWriter, renderContext);
        // Every label carries an asterisk because isInitialized requires all four fields.
        fieldPrinter.printField(this.specialCost, 1, "specialCost*");
        fieldPrinter.printField(this.isLimited, 2, "isLimited*");
        fieldPrinter.printField(this.includedDistance, 3, "includedDistance*");
        fieldPrinter.printField(this.includedTime, 4, "includedTime*");
        debugWriter.write("}");
    }

    @Override
    public final String toString() {
        // The debug string is formatted through LogFactory, using an ApiWriter that wraps this
        // message.
        return LogFactory.toDebugString(new ApiWriter(this, 13));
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
        if (this.specialCost == null) {
            return false;
        }
        if (this.isLimited == null) {
            return false;
        }
        if (this.includedDistance == null) {
            return false;
        }
        // The checks run in field order and stop at the first null, so with specialCost and
        // isLimited set but includedDistance null the result is false whatever includedTime holds.
        return this.includedTime != null;
    }

    @Override
    public final boolean parseField(ProtoReader protoReader, ExtensionRegistry extensionRegistry, int n) throws IOException {
        // Field numbers map straight to members: 1 is the cost, 2 the limited flag, 3 the distance
        // and 4 the time. Any other number returns false and leaves all four untouched.
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        return false;
                    }
                    this.includedTime = protoReader.readInt64();
                    return true;
                }
                this.includedDistance = protoReader.readInt64();
                return true;
            }
            // isLimited is read with readBool and stored boxed, so false is a set value, distinct
            // from null.
            this.isLimited = protoReader.readBool();
            return true;
        }
        this.specialCost = protoReader.readInt64();
        return true;
    }

    @Override
    public final void writeTo(ValueHolder valueHolder, boolean writeFieldSize, Class clazz) throws IOException {
        if (clazz != null && !clazz.equals(ApiSpecialTripPrice.class)) {
            throw new RuntimeException(String.valueOf(ApiSpecialTripPrice.class) + " does not extends " + String.valueOf(clazz));
        }
        valueHolder.writeIntField(1, 1235);
        if (clazz != null && clazz.equals(ApiSpecialTripPrice.class)) {
            clazz = null;
        }
        if (clazz != null) return;
        // Checks and writes alternate, so a null includedTime throws only after fields 1 to 3 have
        // been written to valueHolder.
        if (this.specialCost == null) throw new MissingFieldException("ApiSpecialTripPrice", "specialCost");
        valueHolder.writeInt64(1, this.specialCost);
        if (this.isLimited == null) throw new MissingFieldException("ApiSpecialTripPrice", "isLimited");
        valueHolder.writeBool(2, this.isLimited);
        if (this.includedDistance == null) throw new MissingFieldException("ApiSpecialTripPrice", "includedDistance");
        valueHolder.writeInt64(3, this.includedDistance);
        if (this.includedTime == null) throw new MissingFieldException("ApiSpecialTripPrice", "includedTime");
        valueHolder.writeInt64(4, this.includedTime);
    }
}
