/*
 * Extends PaymentAccount with document, name, email and phone details carried in tags 21 to 25.
 * Each method handles those tags and defers the rest to the parent: readField passes unknown tags
 * up, writeFields lets the parent write first, and appendTo prints the parent's fields before
 * these. writeWithId writes the id 1180 ahead of the fields unless stopAt names another class in
 * the hierarchy.
 */
package api.messages;

import app.proto.ExtensionRegistry;
import api.proto.MessageHelper;
import app.proto.ProtoReader;
import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;
import app.util.LayoutHelper;

import java.io.IOException;

public final class PixAccount extends PaymentAccount {
    public String dni;
    /**
     * Null when unset, or when tag 22 carries a code other than 1 (CPF) or 2 (CNPJ).
     */
    public DocumentType dniType;
    public String email;
    public String fullName;
    public String phoneNumber;

    public PixAccount() {
    }

    /**
     * Returns true for tags 21-25 after storing the value; for any other tag, the result comes
     * from PaymentAccount.readField.
     */
    @Override
    public final boolean readField(ProtoReader reader, ExtensionRegistry extensionRegistry, int fieldCode) throws IOException {
        DocumentType documentType;
        switch (fieldCode) {
            case 21:
                this.dni = reader.readString();
                break;
            case 22:
                // Decoded inline rather than through a lookup: 1 gives CPF, 2 gives CNPJ, and
                // anything else sets dniType to null, erasing an earlier value.
                switch (reader.readEnum()) {
                    case 1:
                        documentType = DocumentType.CPF;
                        break;
                    case 2:
                        documentType = DocumentType.CNPJ;
                        break;
                    default:
                        documentType = null;
                        break;
                }
                this.dniType = documentType;
                break;
            case 23:
                this.fullName = reader.readString();
                break;
            case 24:
                this.email = reader.readString();
                break;
            case 25:
                this.phoneNumber = reader.readString();
                break;
            default:
                return super.readField(reader, extensionRegistry, fieldCode);
        }
        return true;
    }

    /**
     * With stopAt null or PixAccount, the parent's fields are written and then these five; any
     * other class is passed to the parent and these are skipped. Each field is written only when
     * non-null, in tag order 21 to 25.
     */
    @Override
    public final void writeFields(ValueHolder out, boolean idWritten, Class stopAt) throws IOException {
        boolean handled = stopAt != null && stopAt.equals(PixAccount.class);
        super.writeFields(out, idWritten, !handled ? stopAt : null);
        if (handled || stopAt == null) {
            String dni = this.dni;
            if (dni != null) {
                out.writeStringField(21, dni);
            }
            DocumentType dniType = this.dniType;
            if (dniType != null) {
                // Written as its explicit code, so CNPJ goes out as 2.
                out.writeInt32(22, dniType.code);
            }
            String fullName = this.fullName;
            if (fullName != null) {
                out.writeStringField(23, fullName);
            }
            String email = this.email;
            if (email != null) {
                out.writeStringField(24, email);
            }
            String phoneNumber = this.phoneNumber;
            if (phoneNumber != null) {
                out.writeStringField(25, phoneNumber);
            }
        }
    }

    @Override
    public final int getId() {
        return 1180;
    }

    /**
     * Shortened mode prints only ApiPixAccount{..} and skips the parent's fields as well.
     */
    @Override
    public final void appendTo(DebugWriter debugWriter, RenderContext styleContext) {
        debugWriter.append("ApiPixAccount{");
        if (styleContext.isShortened()) {
            debugWriter.append("..}");
        } else {
            super.appendTo(debugWriter, styleContext);
            FieldPrinter printer = LayoutHelper.newFieldPrinter(debugWriter, ", ", debugWriter, styleContext);
            printer.printString(21, "dni", this.dni);
            printer.printValue(this.dniType, 22, "dniType");
            printer.printString(23, "fullName", this.fullName);
            printer.printString(24, "email", this.email);
            printer.printString(25, "phoneNumber", this.phoneNumber);
            debugWriter.append("}");
        }
    }

    /**
     * If stopAt names another class, the parent's writeWithId does the writing; otherwise id 1180
     * goes into field 1 ahead of the fields.
     */
    @Override
    public final void writeWithId(ValueHolder out, boolean idWritten, Class stopAt) throws IOException {
        if (stopAt != null && !stopAt.equals(PixAccount.class)) {
            super.writeWithId(out, idWritten, stopAt);
            return;
        }
        out.writeIntField(1, getId());
        writeFields(out, idWritten, stopAt);
    }

    @Override
    public final String toString() {
        MessageSummary summary = new MessageSummary(this, 10);
        // static read of the helper's state before describing
        int token = MessageHelper.initToken;
        return LogFactory.describe(summary);
    }
}
