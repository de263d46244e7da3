/*
 * Extends AccountResponseBase with four optional contact strings as message type 1609. writeTo
 * hands the write to the base class when given a different dynamic class; otherwise it writes the
 * ID and calls writeFields, which writes the base fields before fields 2 to 5. readField restores
 * the four strings. appendFields prints base and own fields inside one pair of braces, and
 * toString goes through a MessageLambda passed to LogFactory.describe.
 */
package app.payment;

import app.core.ValueHolder;
import logging.LogFactory;
import app.proto.ExtensionRegistry;
import app.proto.MessageHelper;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.text.DebugWriter;
import app.update.flow.FieldPrinter;
import app.util.LayoutHelper;
import java.io.IOException;

public final class MpesaAccountResponseData extends AccountResponseBase {

    public MpesaAccountResponseData() {
    }


    /**
     * Package-private; getId returns the same 1609.
     */
    static final int ID = 1609;

    @Override
    public int getId() {
        return 1609;
    }

    /**
     * Null or this class gives field 1 with 1608's sibling value 1609 plus all fields; any other
     * dynamic class goes entirely to AccountResponseBase.writeTo.
     */
    @Override
    final public void writeTo(ValueHolder out, boolean writeTypeId, Class dynamicClass)
            throws IOException {
        if (dynamicClass != null && !dynamicClass.equals(MpesaAccountResponseData.class)) {
            super.writeTo(out, writeTypeId, dynamicClass);
        } else {
            out.writeIntField(1, ID);
            writeFields(out, writeTypeId, dynamicClass);
        }
    }

    /**
     * No field is required, so this is always true.
     */
    @Override
    public boolean isInitialized() {
        return 
        true;
    }

    /**
     * Naming this class clears dynamicClass before the base call, so the base and this class both
     * write. The order is fixed: base fields first, then fields 2 to 5.
     */
    @Override
    public void writeFields(ValueHolder out, boolean writeTypeId, Class dynamicClass)
            throws IOException {
        boolean dump = dynamicClass != null && dynamicClass.equals(MpesaAccountResponseData.class);
        if (dump) {
            dynamicClass = null;
        }
        super.writeFields(out, writeTypeId, dynamicClass);
        // Only non-null strings are written; a null field is absent on the wire, and a reader
        // leaves it null.
        if (dynamicClass == null) {
        // write my own fields only
        // =========== firstName  field= 2  optional string ==========
        if (firstName != null) {
            out.writeStringField(2, firstName);
        }

        // =========== lastName  field= 3  optional string ==========
        if (lastName != null) {
            out.writeStringField(3, lastName);
        }

        // =========== email  field= 4  optional string ==========
        if (email != null) {
            out.writeStringField(4, email);
        }

        // =========== phoneNumber  field= 5  optional string ==========
        if (phoneNumber != null) {
            out.writeStringField(5, phoneNumber);
        }

        }
    }

    /**
     * Tags 2 to 5 each overwrite their string; every other tag returns false from this method.
     */
    @Override
    public boolean readField(ProtoReader in, ExtensionRegistry registry, int tag_index)
            throws IOException {
        switch (tag_index) {
        case 2: // firstName  field= 2   optional string 
        {
          
            firstName = in.readString();
            return true;
        }
        case 3: // lastName  field= 3   optional string 
        {
          
            lastName = in.readString();
            return true;
        }
        case 4: // email  field= 4   optional string 
        {
          
            email = in.readString();
            return true;
        }
        case 5: // phoneNumber  field= 5   optional string 
        {
          
            phoneNumber = in.readString();
            return true;
        }

        }
        return false;
    }

    /**
     * An elided context prints "MpesaAccountResponseData{..}". Otherwise the base text comes
     * first, then the four strings separated by ", ".
     */
    @Override
    public void appendFields(DebugWriter w, RenderContext c_body) {
        w.append("MpesaAccountResponseData{");
        boolean ellipsisUsed = c_body.isElided();
        if (ellipsisUsed) {
            w.append("..}");
        }
        else 
        {
            super.appendFields(w, c_body);
            FieldPrinter fp = LayoutHelper.separatedPrinter(w, ", ", w, c_body);
            fp.printString(2, "firstName", firstName);
            
            fp.printString(3, "lastName", lastName);
            
            fp.printString(4, "email", email);
            
            fp.printString(5, "phoneNumber", phoneNumber);
            
   
            w.append("}");
        }
    }

    @Override
    public String toString() {
        MessageLambda lambda = new MessageLambda(this, 28);
        int loaded = MessageHelper.loaded;
        return LogFactory.describe(lambda);
    }
    


    // -------- fields & values as declared in the message (in proto namespace) ------

    

    // =========== firstName  field= 2  optional string ==========
    public String firstName;
    // =========== lastName  field= 3  optional string ==========
    public String lastName;
    // =========== email  field= 4  optional string ==========
    public String email;
    // =========== phoneNumber  field= 5  optional string ==========
    public String phoneNumber;


}
