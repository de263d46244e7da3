/*
 * Carries an identity plus an optional permit, delivery channel and token as message type 136.
 * writeTo emits the ID as field 1 and then each set field under its own number. parseFrom hands
 * this object to MessageHelper.parse, while readField decodes one tag at a time and returns false
 * for tags it does not know. isInitialized and writeTo agree that identity is the only required
 * field. appendFields builds the debug text that toString returns.
 */
package app.payment;

import app.core.ValueHolder;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.MissingFieldException;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.text.DebugWriter;
import app.update.flow.FieldPrinter;
import java.io.IOException;

public final class AuthenticationPasswordRequest implements Message {

    public AuthenticationPasswordRequest() {
    }

/**
 * Sets only identity, the one field writeTo requires; the other three stay null and are left out
 * when written.
 */
public AuthenticationPasswordRequest(final String identity) {
    this.identity = identity;
}    

    public static final int ID = 136;

    @Override
    public int getId() {
        return 136;
    }

    /**
     * A dynamicClass other than null or this class throws before anything is written. Passing this
     * class itself behaves like null, so once the check passes the field block below always runs.
     */
    @Override
    public void writeTo(ValueHolder out, boolean writeTypeId, Class dynamicClass)
            throws IOException {
        if (dynamicClass != null && !dynamicClass.equals(AuthenticationPasswordRequest.class)) {
            throw new RuntimeException(AuthenticationPasswordRequest.class + " does not extends " +
                    dynamicClass);
        }
        out.writeIntField(1, ID);
        boolean dump = dynamicClass != null && dynamicClass.equals(AuthenticationPasswordRequest.class);
        if (dump) {
            dynamicClass = null;
        }
        // Identity is checked after field 1 has gone to out, so a missing identity raises
        // MissingFieldException with the type ID already written.
        if (dynamicClass == null) {
            // =========== identity*  field= 2  optional string ==========
            if (identity == null) {
                throw new MissingFieldException("AuthenticationPasswordRequest","identity");
            }
            out.writeStringField(2, identity);


            // =========== authPermit  field= 4  optional message ==========
            if (authPermit != null) {
                // The nested permit names its class only when writeTypeId is true; otherwise the
                // class argument is null.
                out.writeNestedMessage(4, writeTypeId, writeTypeId ? AuthPermit.class : null, authPermit);
            }

            // =========== deliveryChannel  field= 5    enum ==========
            if (deliveryChannel != null) {
                // The enum is stored by its code, the same 0 to 3 numbers that readField maps
                // back.
                out.writeInt32(5, deliveryChannel.code);
            }

            // =========== reCaptchaToken  field= 6  optional string ==========
            if (reCaptchaToken != null) {
                out.writeStringField(6, reCaptchaToken);
            }
        }
    }

    @Override
    public void parseFrom(ProtoReader in, ExtensionRegistry registry) throws IOException {
        MessageHelper.parse(this, in, registry);
    }

    @Override
    public DebugWriter appendUnknown(DebugWriter w_body) {
        MessageHelper.appendUnknown(this, w_body);
        return w_body;
    }

    @Override
    public String toString() {
        int loaded = MessageHelper.loaded;
        DebugWriter w = new DebugWriter();
        appendFields(w, RenderContext.DEFAULT);
        return w.toString();
    }

    /**
     * Mirrors the rule in writeTo: a message without identity cannot be written.
     */
    @Override
    public boolean isInitialized() {
        return 
            identity != null;
    }

    /**
     * Handles tags 2, 4, 5 and 6; any other tag returns false and leaves the fields untouched. A
     * repeated tag overwrites the earlier value.
     */
    @Override
    public boolean readField(ProtoReader in, ExtensionRegistry registry, int tag_index)
            throws IOException {
        switch (tag_index) {
        case 2: // identity*  field= 2   optional string 
        {
          
            identity = in.readString();
            return true;
        }
        case 4: // authPermit  field= 4   optional message 
        {
               
            // The cast assumes the nested message decodes as AuthPermit; any other type fails with
            // ClassCastException.
            AuthPermit _obj = (AuthPermit)in.readMessage(registry);

            authPermit = _obj;
            return true;
        }
        case 5: // deliveryChannel  field= 5   enum 
        {
          
            switch (in.readInt()) {
                case 0:
                    deliveryChannel = DeliveryChannel.SERVER_SMS;
                    break;
                case 1:
                    deliveryChannel = DeliveryChannel.SERVER_CALL;
                    break;
                case 2:
                    deliveryChannel = DeliveryChannel.EMAIL;
                    break;
                case 3:
                    deliveryChannel = DeliveryChannel.SERVER_MISSED_CALL;
                    break;
                // An unknown code, say 7, sets deliveryChannel to null rather than failing, so a
                // later writeTo omits field 5 altogether.
                default:
                    deliveryChannel = null;
                    break;
            }
            return true;
        }
        case 6: // reCaptchaToken  field= 6   optional string 
        {
          
            reCaptchaToken = in.readString();
            return true;
        }
        }
        return false;
    }

    /**
     * With an elided context the output collapses to "AuthenticationPasswordRequest{..}";
     * otherwise FieldPrinter prints each field with its number.
     */
    @Override
    public void appendFields(DebugWriter w, RenderContext c_body) {
        w.append("AuthenticationPasswordRequest{");
        boolean ellipsisUsed = c_body.isElided();
        if (ellipsisUsed) {
            w.append("..}");
        }
        else {
            FieldPrinter fp = new FieldPrinter(w, c_body);
           fp.printString(2, "identity*", identity);
           fp.printMessage(4, "authPermitId", authPermit);
           fp.printValue(deliveryChannel, 5, "deliveryChannel");
           fp.printString(6, "reCaptchaToken", reCaptchaToken);
            w.append("}");
        }
    }


    // -------- fields & values as declared in the message (in proto namespace) ------

    // =========== identity*  field= 2   optional string ==========
    public String identity;

    // =========== authPermit  field= 4   optional message ==========
    public AuthPermit authPermit;

    // =========== deliveryChannel  field= 5    enum ==========
    public DeliveryChannel deliveryChannel;

    // =========== reCaptchaToken  field= 6  optional string ==========
    public String reCaptchaToken;
}
