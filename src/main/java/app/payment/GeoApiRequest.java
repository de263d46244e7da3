/*
 * A message with a required geoService, an optional locale and a kill flag. readField decodes
 * fields 2 to 4, and isInitialized needs only geoService. writeTo writes the id 686 and then the
 * set fields, throwing MissingFieldException when geoService is null.
 */
package app.payment;

import app.debug.DebugWriter;
import app.format.DebugStrings;
import app.update.flow.FieldPrinter;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.MissingFieldException;
import app.proto.ProtoReader;
import app.proto.TypeRegistry;
import app.render.RenderContext;
import app.core.ValueHolder;
import app.text.Texts;
import java.io.IOException;

public final class GeoApiRequest implements Message {
    public GeoService geoService;
    /**
     * Primitive flag defaulting to false; writeTo sends field 4 only when it is true, so false is
     * never written.
     */
    public boolean kill;
    public String locale;

    @Override
    public final boolean isInitialized() {
        return this.geoService != null;
    }

    @Override
    public final boolean readField(ProtoReader reader, TypeRegistry registry, int i) throws IOException {
        switch (i) {
            case 2:
                // Decoded through GeoService.fromValue; whatever it returns for an unrecognised
                // integer is stored as is, and a null fails isInitialized.
                this.geoService = GeoService.fromValue(reader.readInt());
                break;
            case 3:
                this.locale = reader.readString();
                break;
            case 4:
                this.kill = reader.readBool();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 686;
    }

    @Override
    public final DebugWriter appendTo(DebugWriter debugWriter) {
        MessageHelper.describe(this, debugWriter);
        return debugWriter;
    }

    @Override
    public final void print(DebugWriter debugWriter, RenderContext renderContext) {
        debugWriter.append("GeoApiRequest{");
        String str = "}";
        if (renderContext.isDepthExceeded()) {
            str = "..}";
        } else {
            FieldPrinter fieldPrinter = new FieldPrinter(debugWriter, renderContext);
            fieldPrinter.printValue(this.geoService, 2, "geoService*");
            fieldPrinter.printString(3, "locale", this.locale);
            fieldPrinter.printValue(this.kill, 4, "kill");
        }
        debugWriter.append(str);
    }

    @Override
    public final void writeTo(ValueHolder valueHolder, boolean z, Class cls) throws IOException {
        // A non-null cls other than GeoApiRequest throws before the id is written.
        if (cls != null) {
            if (!cls.equals(GeoApiRequest.class)) {
                throw new RuntimeException(Texts.concat(String.valueOf(GeoApiRequest.class), " does not extends ", String.valueOf(cls)));
            }
        }
        valueHolder.writeIntField(1, 686);
        // Fields are only written when this exact class is being serialized.
        cls = (cls == null || !cls.equals(GeoApiRequest.class)) ? cls : null;
        if (cls != null) {
            return;
        }
        // geoService is checked first; if it is null, only the id has reached the holder when
        // MissingFieldException is thrown.
        if (this.geoService != null) {
            valueHolder.writeInt32(2, this.geoService.value);
            if (this.locale != null) {
                valueHolder.writeStringField(3, this.locale);
            }
            if (this.kill) {
                valueHolder.writeBool(4, this.kill);
            }
            return;
        }
        throw new MissingFieldException("GeoApiRequest", "geoService");
    }

    @Override
    public final void readFrom(ProtoReader protoReader, TypeRegistry typeRegistry) throws IOException {
        MessageHelper.readMessage(this, protoReader, typeRegistry);
    }

    @Override
    public final String toString() {
        int flags = MessageHelper.flags;
        // Renders through DebugStrings with a SafeDumper over this object.
        return DebugStrings.render(new SafeDumper(this, 19));
    }
}
