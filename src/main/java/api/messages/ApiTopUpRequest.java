/*
 * Requests a top-up of a payment account by an amount, with both values required and encoded under
 * message id 1117. Unlike the final message classes beside it, this class is open and splits
 * writing in two: writeTo checks the class and writes the id, then writeFields writes
 * paymentAccountId as field 2 and money as field 3. isInitialized and writeFields require the same
 * two fields.
 */
package api.messages;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.payment.FormState;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.MissingFieldException;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;

import java.io.IOException;

public class ApiTopUpRequest implements Message {
    public ApiMoney money;
    public FormState paymentAccountId;

    /**
     * Writes only the body, without the message id. A clazz equal to this class is cleared first,
     * and paymentAccountId is written before money is checked, so a null money throws after field
     * 2 is already out.
     */
    public void writeFields(ValueHolder valueHolder, boolean writeFieldSize, Class clazz) throws IOException {
        if (clazz != null && clazz.equals(ApiTopUpRequest.class)) {
            clazz = null;
        }
        if (clazz != null) return;
        if (this.paymentAccountId == null) throw new MissingFieldException("ApiTopUpRequest", "paymentAccountId");
        valueHolder.writeNestedMessage(2, writeFieldSize, writeFieldSize ? FormState.class : null, this.paymentAccountId);
        if (this.money == null) throw new MissingFieldException("ApiTopUpRequest", "money");
        valueHolder.writeNestedMessage(3, writeFieldSize, writeFieldSize ? ApiMoney.class : null, this.money);
    }

    @Override
    public boolean isInitialized() {
        if (this.paymentAccountId == null) {
            return false;
        }
        return this.money != null;
    }

    @Override
    public boolean parseField(ProtoReader protoReader, ExtensionRegistry extensionRegistry, int n) throws IOException {
        if (n != 2) {
            if (n != 3) {
                return false;
            }
            this.money = (ApiMoney)protoReader.readMessage(extensionRegistry);
            return true;
        }
        // Field 2 is the account id and field 3 the money, and each read replaces any earlier
        // value.
        this.paymentAccountId = (FormState)protoReader.readMessage(extensionRegistry);
        return true;
    }

    @Override
    public int getId() {
        return 1117;
    }

    @Override
    public final DebugWriter printTo(DebugWriter debugWriter) {
        MessageHelper.printTo(this, debugWriter);
        return debugWriter;
    }

    @Override
    public void printFields(DebugWriter destination, RenderContext ctx) {
        destination.write("ApiTopUpRequest{");
        if (ctx.isCompact()) {
            destination.write("..}");
            return;
        }
        FieldPrinter fieldPrinter = new FieldPrinter(destination, ctx);
        fieldPrinter.printMessage(2, "paymentAccountId*", this.paymentAccountId);
        fieldPrinter.printMessage(3, "money*", this.money);
        destination.write("}");
        return;
    }

    public String toString() {
        return LogFactory.toDebugString(new ApiWriter(this, 15));
    }

    @Override
    public final void mergeFrom(ProtoReader protoReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageHelper.mergeFrom(this, protoReader, extensionRegistry);
    }

    @Override
    public void writeTo(ValueHolder protoBuffWriter, boolean repeatedField, Class superClass) throws IOException {
        if (superClass != null && !superClass.equals(ApiTopUpRequest.class)) {
            // getClass() puts the runtime class in the message, so for a subclass instance it
            // names a class other than ApiTopUpRequest.
            throw new RuntimeException(getClass() + " does not extends " + superClass);
        }
        protoBuffWriter.writeIntField(1, 1117);
        // superClass is passed on unchanged, and writeFields clears it when it equals this class
        // before writing any field.
        writeFields(protoBuffWriter, repeatedField, superClass);
    }
}
