/*
 * Holds a coupon record and converts it to and from a tagged wire form. write checks the target
 * class, emits type id 270 under tag 1, and then calls writeFields for tags 1 to 13. readField
 * stores one decoded tag per call, while read and describeTo hand the object to MessageHelper.
 * Seven fields are required: writing throws MissingFieldException when any of them is null, and
 * isInitialized checks the same seven. render prints the fields through FieldPrinter and marks the
 * required ones with a trailing star.
 */
package app.messages;

import app.core.ValueHolder;
import app.messages.wire.ExtensionRegistry;
import app.messages.wire.Message;
import app.messages.wire.MessageHelper;
import app.messages.wire.MissingFieldException;
import app.messages.wire.ProtoReader;
import app.payment.FormState;
import app.payment.Money;
import app.render.RenderContext;
import app.strings.ToStrings;
import app.text.DebugWriter;
import app.update.flow.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;

public class BaseCoupon implements Message {
    public FormState couponId;
    public FormState companyId;
    /**
     * Boxed so that null can mark an unset required value. The primitive fields, such as
     * discountBonus and usagesLimit, are optional and are left out of the output when zero.
     */
    public Long createdAt;
    public Money obsoleteCashBonus;
    public double discountBonus;
    public long expiresAt;
    public Boolean usagesLimited;
    public int usagesLimit;
    public Integer usagesCounter;
    public Boolean newCustomerOnly;
    /**
     * Set from wire codes by readField. An unknown code leaves it null, so the coupon then fails
     * isInitialized and write throws for it.
     */
    public Company status;
    /**
     * Repeated under tag 12 and created only when the first element is decoded, so a coupon with
     * no bonuses reads back with null rather than an empty list.
     */
    public ArrayList<Money> cashBonuses;
    public Money discountLimit;

    @Override public void write(ValueHolder out, boolean ignorePreLoad, Class objectClass) throws IOException {
        // Only null or this exact class is accepted as the target; any other class is rejected
        // before anything is written.
        if (objectClass != null && !objectClass.equals(BaseCoupon.class)) { throw new java.lang.RuntimeException(getClass() + " does not extends " + objectClass); }
        // Emits the same number that getId returns ahead of the fields, so the two must be changed
        // together.
        out.writeIntField(1, 270);
        writeFields(out, ignorePreLoad, objectClass);
    }

    public void writeFields(ValueHolder out, boolean ignorePreLoad, Class objectClass) throws IOException {
        // When objectClass names a different class, nothing is written; write has already rejected
        // that case.
        if (objectClass == null || objectClass.equals(BaseCoupon.class)) {
        if (couponId == null) { throw new MissingFieldException("BaseCoupon", "couponId"); }
        // With ignorePreLoad set, each nested message is written against its declared field type;
        // otherwise the target class passed on is null.
        out.writeNestedMessage(1, ignorePreLoad, ignorePreLoad ? FormState.class : null, couponId);
        if (companyId == null) { throw new MissingFieldException("BaseCoupon", "companyId"); }
        out.writeNestedMessage(2, ignorePreLoad, ignorePreLoad ? FormState.class : null, companyId);
        if (createdAt == null) { throw new MissingFieldException("BaseCoupon", "createdAt"); }
        out.writeInt64(3, createdAt);
        if (obsoleteCashBonus != null) { out.writeNestedMessage(4, ignorePreLoad, ignorePreLoad ? Money.class : null, obsoleteCashBonus); }
        // Zero values are left out, and readField leaves an absent field at its default zero, so
        // 0.0 survives a round trip.
        if (discountBonus != 0.0) { out.writeDouble(5, discountBonus); }
        if (expiresAt != 0L) { out.writeInt64(6, expiresAt); }
        if (usagesLimited == null) { throw new MissingFieldException("BaseCoupon", "usagesLimited"); }
        out.writeBool(7, usagesLimited);
        if (usagesLimit != 0) { out.writeIntField(8, usagesLimit); }
        if (usagesCounter == null) { throw new MissingFieldException("BaseCoupon", "usagesCounter"); }
        out.writeIntField(9, usagesCounter);
        if (newCustomerOnly == null) { throw new MissingFieldException("BaseCoupon", "newCustomerOnly"); }
        out.writeBool(10, newCustomerOnly);
        if (status == null) { throw new MissingFieldException("BaseCoupon", "status"); }
        out.writeInt32(11, status.value);
        // Each element is written as its own tag 12 entry, in list order; a null list writes
        // nothing.
        if (cashBonuses != null)
            for (var fe : cashBonuses) {
                    out.writeNestedMessage(12, ignorePreLoad, ignorePreLoad ? Money.class : null, fe);
            }
        if (discountLimit != null) { out.writeNestedMessage(13, ignorePreLoad, ignorePreLoad ? Money.class : null, discountLimit); }
    }}

    @Override public int getId() { return 270; }

    @Override public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int field) throws IOException { switch (field) {
        case 1 -> couponId = (FormState) input.readMessage(extensionRegistry);
        case 2 -> companyId = (FormState) input.readMessage(extensionRegistry);
        case 3 -> createdAt = input.readLong();
        case 4 -> obsoleteCashBonus = (Money) input.readMessage(extensionRegistry);
        case 5 -> discountBonus = input.readDouble();
        case 6 -> expiresAt = input.readLong();
        case 7 -> usagesLimited = input.readBool();
        case 8 -> usagesLimit = input.readInt();
        case 9 -> usagesCounter = input.readInt();
        case 10 -> newCustomerOnly = input.readBool();
        // Wire codes 1..4 map to coupon states; anything else is unknown.
        case 11 -> { int code = input.readInt(); status = code != 1 ? code != 2 ? code != 3 ? code != 4 ? null : Company.CANCELLED : Company.EXPIRED : Company.USED : Company.ACTIVE; }
        // Appends rather than replaces, because each tag 12 occurrence carries one element.
        case 12 -> ((cashBonuses == null) ? (cashBonuses = new ArrayList<>()) : cashBonuses).add((Money) input.readMessage(extensionRegistry));
        case 13 -> discountLimit = (Money) input.readMessage(extensionRegistry);
        // Returning false tells the caller that this tag was not consumed.
        default -> { return false; }
    } return true; }

    public BaseCoupon() {}

    @Override public final DebugWriter describeTo(DebugWriter _sb) { MessageHelper.describe(this, _sb); return _sb; }

    @Override public final void read(ProtoReader input, ExtensionRegistry extensionRegistry) throws IOException { MessageHelper.read(this, input, extensionRegistry); }

    @Override public boolean isInitialized() { return couponId != null && companyId != null && createdAt != null && usagesLimited != null && usagesCounter != null && newCustomerOnly != null && status != null; }

    @Override public void render(DebugWriter out, RenderContext diffCtx) { out.append("BaseCoupon{");
        // A truncated context prints only the name and "..}" without touching any field.
        if (diffCtx.isTruncated()) {
            out.append("..}");
            return;
        }
        var printer = new FieldPrinter(out, diffCtx);
        printer.printMessage(1, "couponId*", couponId);
        printer.printMessage(2, "companyId*", companyId);
        printer.printValue(createdAt, 3, "createdAt*");
        printer.printMessage(4, "obsoleteCashBonus", obsoleteCashBonus);
        printer.printValue(discountBonus, 5, "discountBonus");
        printer.printValue(expiresAt, 6, "expiresAt");
        printer.printValue(usagesLimited, 7, "usagesLimited*");
        printer.printValue(usagesLimit, 8, "usagesLimit");
        printer.printValue(usagesCounter, 9, "usagesCounter*");
        printer.printValue(newCustomerOnly, 10, "newCustomerOnly*");
        printer.printValue(status, 11, "status*");
        printer.printMessageList(12, "cashBonuses", cashBonuses);
        printer.printMessage(13, "discountLimit", discountLimit);
        out.append("}");
    }

    /**
     * Renders with the default context inside ToStrings.build.
     */
    @Override public String toString() { return ToStrings.build(() -> { var _sb = new DebugWriter(); render(_sb, RenderContext.DEFAULT); return _sb.toString(); }); }
}
