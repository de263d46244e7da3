/*
 * Represents an amount with its currency and an optional display name as message type 40. The
 * class is not final: writeTo writes the ID and then delegates to writeBody, which a caller can
 * also use on its own to emit just the fields. isInitialized and writeBody both require amount and
 * currency. The copy constructor and copy() duplicate all three fields.
 */
package app.payment;

import app.core.ValueHolder;
import logging.LogFactory;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.MissingFieldException;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.text.DebugWriter;
import app.update.flow.FieldPrinter;
import java.io.IOException;

public class Money implements Message {

    public Money() {
    }

    /**
     * Copies the three references. Long and String are immutable, so assigning new values on
     * either object does not affect the other.
     */
    public 
    Money(Money copy_src) {
        this.amount = copy_src.amount; 
        this.currency = copy_src.currency; 
        this.formattedName = copy_src.formattedName; 
    }

    /**
     * Same field-by-field copy as the copy constructor, returned as a new Money.
     */
    public Money copy() {
        Money copy = new Money();
        copy.amount = amount;
        copy.currency = currency;
        copy.formattedName = formattedName;

        return copy;
    }


    public static final int ID = 40;

    @Override
    public int getId() {
        return 40;
    }

    /**
     * Leaves formattedName null, which writeBody accepts because that field is optional.
     */
    public Money(final Long amount, final Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }


    /**
     * Any dynamicClass other than null or Money throws. The message uses getClass(), so a subclass
     * instance reports its own class name.
     */
    @Override
    public void writeTo(ValueHolder out, boolean writeTypeId, Class dynamicClass)
            throws IOException {
        if (dynamicClass != null && !dynamicClass.equals(Money.class)) {
            throw new RuntimeException(getClass() + " does not extends " +
                    dynamicClass);
        }
        out.writeIntField(1, ID);
        writeBody(out, writeTypeId, dynamicClass);
    }

    @Override
    public final void parseFrom(ProtoReader in, ExtensionRegistry registry) throws IOException {
        MessageHelper.parse(this, in, registry);
    }

    @Override
    public final DebugWriter appendUnknown(DebugWriter w_body) {
        MessageHelper.appendUnknown(this, w_body);
        return w_body;
    }

    @Override
    public String toString() {
        MessageLambda lambda = new MessageLambda(this, 27);
        int loaded = MessageHelper.loaded;
        return LogFactory.describe(lambda);
    }

    /**
     * Matches the checks in writeBody: amount and currency must both be set.
     */
    @Override
    public boolean isInitialized() {
        return amount != null 
            && currency != null;
    }

    /**
     * Writes fields 2 to 4 only when dynamicClass is null or Money; called directly with any other
     * class, it writes nothing. A missing amount or currency throws MissingFieldException, and
     * amount is checked first.
     */
    public void writeBody(ValueHolder out, boolean writeTypeId, Class dynamicClass)
            throws IOException {
        boolean dump = dynamicClass != null && dynamicClass.equals(Money.class);
        if (dump) {
            dynamicClass = null;
        }
        if (dynamicClass == null) {
            // =========== amount*  field= 2  optional int64 ==========
            if (amount == null) {
                throw new MissingFieldException("Money","amount");
            }
            // amount is unboxed here; the null check above keeps this from throwing
            // NullPointerException.
            out.writeInt64(2, amount);


            // =========== currency*  field= 3    enum ==========
            if (currency == null) {
                throw new MissingFieldException("Money","currency");
            }
            out.writeInt32(3, currency.code);

            // =========== formattedName  field= 4  optional string ==========
            if (formattedName != null) {
                out.writeStringField(4, formattedName);
            }
        }
    }

    /**
     * Handles tags 2 to 4 and returns false for any other tag; Currency.fromCode turns currency
     * codes into enum values.
     */
    @Override
    public boolean readField(ProtoReader in, ExtensionRegistry registry, int tag_index)
            throws IOException {
        switch (tag_index) {
        case 2: // amount*  field= 2   optional int64 
        {
               
            amount = in.readLong();
            return true;
        }
        case 3: // currency*  field= 3   enum 
        {
          
            currency = Currency.fromCode(in.readInt());
            return true;
        }
        case 4: // formattedName  field= 4   optional string 
        {
          
            formattedName = in.readString();
            return true;
        }
        }
        return false;
    }

    /**
     * amount and currency carry an asterisk in their labels, the same marker other messages here
     * use on required fields.
     */
    @Override
    public void appendFields(DebugWriter w, RenderContext c_body) {
        w.append("Money{");
        boolean ellipsisUsed = c_body.isElided();
        if (ellipsisUsed) {
            w.append("..}");
        }
        else {
            FieldPrinter fp = new FieldPrinter(w, c_body);
           fp.printValue(amount, 2, "amount*");
           fp.printValue(currency, 3, "currency*");
           fp.printString(4, "formattedName", formattedName);
            w.append("}");
        }
    }


    // -------- fields & values as declared in the message (in proto namespace) ------

    // =========== amount*  field= 2   optional int64 ==========
    public Long amount;

    // =========== currency*  field= 3    enum ==========
    public Currency currency;

    // =========== formattedName  field= 4   optional string ==========
    public String formattedName;
}
