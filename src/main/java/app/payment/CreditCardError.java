/*
 * Holds one credit card error as a message object that can be read field by field, written to a
 * value holder and printed for debugging. readField fills the fields by field number.
 * isInitialized reports whether the three required fields (code, message, creditCardErrorType) are
 * present. writeTo emits the id 158, then each set field, and throws MissingFieldException for the
 * first missing required one. print and toString render the same fields, with an asterisk marking
 * the required names.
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
import api.messages.DriverStatsWriter;
import app.text.Texts;
import java.io.IOException;

public final class CreditCardError implements Message {
    public String code;
    /**
     * Decoded from field 4; it stays null when the read integer is not 1, 2 or 3, which makes
     * isInitialized return false.
     */
    public CreditCardErrorType creditCardErrorType;
    public String attribute;
    public CommonCreditCardError commonCreditCardError;
    public String creditCardErrorId;
    public CustomCreditCardError customError;
    public String message;

    @Override
    public final boolean isInitialized() {
        // Checks the same fields writeTo checks, in the same order (code, message,
        // creditCardErrorType); the other four fields are optional.
        return this.code != null && this.message != null && this.creditCardErrorType != null;
    }

    @Override
    public final boolean readField(ProtoReader reader, TypeRegistry registry, int i) throws IOException {
        // Each case overwrites its field, so when a field number appears twice the last value
        // wins; any number outside 1 to 7 returns false and leaves the object unchanged.
        switch (i) {
            case 1:
                this.code = reader.readString();
                break;
            case 2:
                this.message = reader.readString();
                break;
            case 3:
                this.attribute = reader.readString();
                break;
            case 4:
                CreditCardErrorType creditCardErrorType;
                // Maps the wire integer to the enum by hand, using the same 1, 2, 3 values the
                // enum stores; for example reading 2 gives BANK_ERROR, while 0 or 9 give null.
                switch (reader.readInt()) {
                    case 1:
                        creditCardErrorType = CreditCardErrorType.CARD_ERROR;
                        break;
                    case 2:
                        creditCardErrorType = CreditCardErrorType.BANK_ERROR;
                        break;
                    case 3:
                        creditCardErrorType = CreditCardErrorType.SETTINGS_ERROR;
                        break;
                    default:
                        creditCardErrorType = null;
                        break;
                }
                this.creditCardErrorType = creditCardErrorType;
                break;
            case 5:
                CustomCreditCardError customError;
                // Only 1 and 2 are recognised; any other integer sets customError to null, the
                // same state as an absent field.
                switch (reader.readInt()) {
                    case 1:
                        customError = CustomCreditCardError.ERROR_3D_SECURE_REQUIRED;
                        break;
                    case 2:
                        customError = CustomCreditCardError.UNKNOWN;
                        break;
                    default:
                        customError = null;
                        break;
                }
                this.customError = customError;
                break;
            case 6:
                CommonCreditCardError commonError;
                // Values 1 through 8 select a constant; anything else, including 0, clears
                // commonCreditCardError to null.
                switch (reader.readInt()) {
                    case 1:
                        commonError = CommonCreditCardError.INSUFFICIENT_FUNDS;
                        break;
                    case 2:
                        commonError = CommonCreditCardError.WITHDRAWAL_LIMIT_EXCEEDED;
                        break;
                    case 3:
                        commonError = CommonCreditCardError.INCORRECT_CARD_DETAILS;
                        break;
                    case 4:
                        commonError = CommonCreditCardError.THREE_D_SECURE_REQUIRED;
                        break;
                    case 5:
                        commonError = CommonCreditCardError.UNSUPPORTED_CARD_TYPE;
                        break;
                    case 6:
                        commonError = CommonCreditCardError.ENCRYPTION_KEY_STALE;
                        break;
                    case 7:
                        commonError = CommonCreditCardError.THREE_D_SECURE_FAILED;
                        break;
                    case 8:
                        commonError = CommonCreditCardError.GATEWAY_TIMEOUT;
                        break;
                    default:
                        commonError = null;
                        break;
                }
                this.commonCreditCardError = commonError;
                break;
            case 7:
                this.creditCardErrorId = reader.readString();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        // The same number writeTo writes as field 1 of the holder before the data fields.
        return 158;
    }

    @Override
    public final DebugWriter appendTo(DebugWriter debugWriter) {
        MessageHelper.describe(this, debugWriter);
        return debugWriter;
    }

    @Override
    public final void print(DebugWriter debugWriter, RenderContext renderContext) {
        debugWriter.append("CreditCardError{");
        String str = "}";
        // When the render context reports too much nesting, no fields are printed and the closing
        // becomes "..}" to show the content was cut.
        if (renderContext.isDepthExceeded()) {
            str = "..}";
        } else {
            FieldPrinter fieldPrinter = new FieldPrinter(debugWriter, renderContext);
            // Names ending in an asterisk are the fields isInitialized requires.
            fieldPrinter.printString(1, "code*", this.code);
            fieldPrinter.printString(2, "message*", this.message);
            fieldPrinter.printString(3, "attribute", this.attribute);
            fieldPrinter.printValue(this.creditCardErrorType, 4, "creditCardErrorType*");
            fieldPrinter.printValue(this.customError, 5, "customError");
            fieldPrinter.printValue(this.commonCreditCardError, 6, "commonCreditCardError");
            fieldPrinter.printString(7, "creditCardErrorId", this.creditCardErrorId);
        }
        debugWriter.append(str);
    }

    @Override
    public final void writeTo(ValueHolder valueHolder, boolean z, Class cls) throws IOException {
        // A non-null target class must be exactly CreditCardError; any other class throws
        // RuntimeException before anything is written.
        if (cls != null) {
            if (!cls.equals(CreditCardError.class)) {
                throw new RuntimeException(Texts.concat(String.valueOf(CreditCardError.class), " does not extends ", String.valueOf(cls)));
            }
        }
        valueHolder.writeIntField(1, 158);
        // Fields are only written when this exact class is being serialized.
        cls = (cls == null || !cls.equals(CreditCardError.class)) ? cls : null;
        if (cls != null) {
            return;
        }
        // Required fields are checked in nesting order, so with code set but message null the code
        // string has already been passed to the holder when MissingFieldException is thrown.
        if (this.code != null) {
            valueHolder.writeStringField(1, this.code);
            if (this.message != null) {
                valueHolder.writeStringField(2, this.message);
                if (this.attribute != null) {
                    valueHolder.writeStringField(3, this.attribute);
                }
                if (this.creditCardErrorType != null) {
                    // Enums are written through their value field; for creditCardErrorType these
                    // are the same 1 to 3 that readField maps back.
                    valueHolder.writeInt32(4, this.creditCardErrorType.value);
                    // The optional fields are written only once creditCardErrorType is known to be
                    // set, and each is skipped while null.
                    if (this.customError != null) {
                        valueHolder.writeInt32(5, this.customError.value);
                    }
                    if (this.commonCreditCardError != null) {
                        valueHolder.writeInt32(6, this.commonCreditCardError.value);
                    }
                    if (this.creditCardErrorId != null) {
                        valueHolder.writeStringField(7, this.creditCardErrorId);
                    }
                    return;
                }
                throw new MissingFieldException("CreditCardError", "creditCardErrorType");
            }
            throw new MissingFieldException("CreditCardError", "message");
        }
        throw new MissingFieldException("CreditCardError", "code");
    }

    @Override
    public final void readFrom(ProtoReader protoReader, TypeRegistry typeRegistry) throws IOException {
        MessageHelper.readMessage(this, protoReader, typeRegistry);
    }

    @Override
    public final String toString() {
        int flags = MessageHelper.flags;
        // Formats through DebugStrings with a DriverStatsWriter built on this object, rather than
        // calling print directly.
        return DebugStrings.render(new DriverStatsWriter(this, 23));
    }
}
