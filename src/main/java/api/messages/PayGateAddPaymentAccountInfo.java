/*
 * Extends the add-payment-account info message with a public key string and fourteen Boolean
 * flags, all required, carried in field numbers 20 to 34 under message id 1132. Reading routes
 * numbers 20 to 34 to these members and every other number to the parent. Writing lets the parent
 * emit its part first, then checks and writes each member in field-number order, throwing
 * MissingFieldException at the first null. isValid makes the same null checks, so a message that
 * passes it will not throw on these members in writeFields.
 */
package api.messages;

import app.core.ValueHolder;
import debug.DebugWriter;
import logging.LogFactory;
import protocol.ExtensionRegistry;
import app.proto.MissingFieldException;
import protocol.ProtoReader;
import render.RenderContext;
import app.update.flow.FieldPrinter;
import app.util.LayoutHelper;

import java.io.IOException;

// (id: 1132), (name: ApiPayGateAddPaymentAccountInfo)
public final class PayGateAddPaymentAccountInfo extends ApiAddPaymentAccountInfo {

    /**
     * These are boxed Booleans, so null can mean never set; isValid and writeFields treat a null
     * here, or in publicKey, as missing.
     */
    public Boolean cityRequired;
    public Boolean cvvRequired;
    public Boolean nameRequired;
    public Boolean firstNameRequired;
    public Boolean lastNameRequired;
    public Boolean postalCodeRequired;
    public Boolean countryRequired;
    public Boolean expirationDateRequired;
    public Boolean cardNumberRequired;
    public Boolean phoneNumberRequired;
    public Boolean dniRequired;
    public Boolean emailRequired;
    public Boolean payerNameRequired;
    public String publicKey;
    public Boolean streetAddress1Required;


    /**
     * In compact mode this writes only the name and a '..}' marker and skips the parent's fields.
     * Otherwise the parent's text comes first, then these members in field-number order, with a
     * trailing asterisk on each name that isValid requires.
     */
    @Override
    public final void appendTo(DebugWriter output, RenderContext ctx) {
        output.write("ApiPayGateAddPaymentAccountInfo{");
        if (ctx.isCompact()) {
            output.write("..}");
        } else {
            super.appendTo(output, ctx);
            FieldPrinter printer = LayoutHelper.createPrinter(output, ", ", output, ctx);
            printer.printString(20, "publicKey*", publicKey);
            printer.printValue(nameRequired, 21, "nameRequired*");
            printer.printValue(emailRequired, 22, "emailRequired*");
            printer.printValue(dniRequired, 23, "dniRequired*");
            printer.printValue(postalCodeRequired, 24, "postalCodeRequired*");
            printer.printValue(countryRequired, 25, "countryRequired*");
            printer.printValue(cityRequired, 26, "cityRequired*");
            printer.printValue(streetAddress1Required, 27, "streetAddress1Required*");
            printer.printValue(payerNameRequired, 28, "payerNameRequired*");
            printer.printValue(firstNameRequired, 29, "firstNameRequired*");
            printer.printValue(lastNameRequired, 30, "lastNameRequired*");
            printer.printValue(phoneNumberRequired, 31, "phoneNumberRequired*");
            printer.printValue(cardNumberRequired, 32, "cardNumberRequired*");
            printer.printValue(expirationDateRequired, 33, "expirationDateRequired*");
            printer.printValue(cvvRequired, 34, "cvvRequired*");
            output.write("}");
        }
    }

    /**
     * This is the fixed wire id, which writeWithId writes as field 1 when this exact class is
     * targeted.
     */
    @Override
    public final int getId() {
        return 1132;
    }

    @Override
    public final boolean isValid() {
        // Returns true only when the parent is valid and all fifteen members here are non-null. A
        // single null, for example cvvRequired, returns false even if every other flag is set.
        return (!super.isValid() || publicKey == null || nameRequired == null || emailRequired == null ||
            dniRequired == null || postalCodeRequired == null || countryRequired == null ||
            cityRequired == null || streetAddress1Required == null || payerNameRequired == null ||
            firstNameRequired == null || lastNameRequired == null || phoneNumberRequired == null ||
            cardNumberRequired == null || expirationDateRequired == null || cvvRequired == null) ? false : true;
    }

    @Override
    public final boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry, int field)
            throws IOException {
        // Each case takes exactly one value from the reader and returns true to mark the number as
        // handled. A repeated field number overwrites the earlier value.
        switch (field) {
            case 20:
                publicKey = in.readString();
                return true;
            case 21:
                nameRequired = Boolean.valueOf(in.readBool());
                return true;
            case 22:
                emailRequired = Boolean.valueOf(in.readBool());
                return true;
            case 23:
                dniRequired = Boolean.valueOf(in.readBool());
                return true;
            case 24:
                postalCodeRequired = Boolean.valueOf(in.readBool());
                return true;
            case 25:
                countryRequired = Boolean.valueOf(in.readBool());
                return true;
            case 26:
                cityRequired = Boolean.valueOf(in.readBool());
                return true;
            case 27:
                streetAddress1Required = Boolean.valueOf(in.readBool());
                return true;
            case 28:
                payerNameRequired = Boolean.valueOf(in.readBool());
                return true;
            case 29:
                firstNameRequired = Boolean.valueOf(in.readBool());
                return true;
            case 30:
                lastNameRequired = Boolean.valueOf(in.readBool());
                return true;
            case 31:
                phoneNumberRequired = Boolean.valueOf(in.readBool());
                return true;
            case 32:
                cardNumberRequired = Boolean.valueOf(in.readBool());
                return true;
            case 33:
                expirationDateRequired = Boolean.valueOf(in.readBool());
                return true;
            case 34:
                cvvRequired = Boolean.valueOf(in.readBool());
                return true;
            default:
                // Numbers outside 20 to 34 go to the parent, and the parent's result tells the
                // caller whether the field was recognized.
                return super.readField(in, extensionRegistry, field);
        }
    }

    @Override
    public final void writeFields(ValueHolder out, boolean isRequest, Class clazz) throws IOException {
        // A request for this exact class is turned into null, meaning write everything. Any other
        // non-null class passes through unchanged, so only the parent's writeFields runs and the
        // members below are skipped.
        if (clazz != null && clazz.equals(PayGateAddPaymentAccountInfo.class)) {
            clazz = null;
        }
        // Parent fields are written before these, so the output holds the parent part first and
        // then numbers 20 to 34.
        super.writeFields(out, isRequest, clazz);
        if (clazz == null) {
            // Each member is checked just before it is written, so when a null is found the
            // members before it are already in out. For example, a null dniRequired throws after
            // fields 20 to 22 have been written.
            if (publicKey == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "publicKey");
            }
            out.writeStringField(20, publicKey);
            if (nameRequired == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "nameRequired");
            }
            out.writeBool(21, nameRequired.booleanValue());
            if (emailRequired == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "emailRequired");
            }
            out.writeBool(22, emailRequired.booleanValue());
            if (dniRequired == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "dniRequired");
            }
            out.writeBool(23, dniRequired.booleanValue());
            if (postalCodeRequired == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "postalCodeRequired");
            }
            out.writeBool(24, postalCodeRequired.booleanValue());
            if (countryRequired == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "countryRequired");
            }
            out.writeBool(25, countryRequired.booleanValue());
            if (cityRequired == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "cityRequired");
            }
            out.writeBool(26, cityRequired.booleanValue());
            if (streetAddress1Required == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "streetAddress1Required");
            }
            out.writeBool(27, streetAddress1Required.booleanValue());
            if (payerNameRequired == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "payerNameRequired");
            }
            out.writeBool(28, payerNameRequired.booleanValue());
            if (firstNameRequired == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "firstNameRequired");
            }
            out.writeBool(29, firstNameRequired.booleanValue());
            if (lastNameRequired == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "lastNameRequired");
            }
            out.writeBool(30, lastNameRequired.booleanValue());
            if (phoneNumberRequired == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "phoneNumberRequired");
            }
            out.writeBool(31, phoneNumberRequired.booleanValue());
            if (cardNumberRequired == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "cardNumberRequired");
            }
            out.writeBool(32, cardNumberRequired.booleanValue());
            if (expirationDateRequired == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "expirationDateRequired");
            }
            out.writeBool(33, expirationDateRequired.booleanValue());
            if (cvvRequired == null) {
                throw new MissingFieldException("ApiPayGateAddPaymentAccountInfo", "cvvRequired");
            }
            out.writeBool(34, cvvRequired.booleanValue());
        }
    }

    @Override
    public final void writeWithId(ValueHolder out, boolean isRequest, Class clazz) throws IOException {
        // For null or this class, id 1132 goes in field 1 ahead of the body. For any other class,
        // the call is handed to the parent unchanged.
        if (clazz == null || clazz.equals(PayGateAddPaymentAccountInfo.class)) {
            out.writeIntField(1, 1132);
            // clazz is passed on as given; writeFields itself maps this class to null, so both
            // accepted cases write the full set of members.
            writeFields(out, isRequest, clazz);
            return;
        }
        super.writeWithId(out, isRequest, clazz);
    }

    @Override
    public final String toString() {
        // Debug text is made by giving this object and the constant 3 to Company, then formatting
        // the result through LogFactory.
        return LogFactory.toDebugString(new Company(this, 3));
    }
}
