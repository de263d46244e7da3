/*
 * Extends User with one optional nested companyManagerId under tag 2, using type id 229. Writing,
 * reading and rendering each run User's version and then add this field. A write aimed at another
 * class is handed to User unchanged.
 */
package app.messages;

import app.core.ValueHolder;
import app.messages.wire.ExtensionRegistry;
import app.messages.wire.ProtoReader;
import app.payment.FormState;
import app.payment.User;
import app.render.RenderContext;
import app.strings.ToStrings;
import app.text.DebugWriter;
import java.io.IOException;

public final class ObsoleteCompanyManagerUser extends User {
    public FormState companyManagerId;

    @Override public void write(ValueHolder out, boolean ignorePreLoad, Class objectClass) throws IOException {
        // When another class is named, only User's write runs, so neither the id 229 nor
        // companyManagerId is emitted here.
        if (objectClass != null && !objectClass.equals(ObsoleteCompanyManagerUser.class)) { super.write(out, ignorePreLoad, objectClass);
        } else { out.writeIntField(1, 229);
        writeFields(out, ignorePreLoad, objectClass); }
    }

    @Override public void writeFields(ValueHolder out, boolean ignorePreLoad, Class objectClass) throws IOException {
        // Naming this class is folded into null so that the field below gets written. Any other
        // class name is passed on to User and then suppresses this field.
        if (objectClass != null && objectClass.equals(ObsoleteCompanyManagerUser.class)) { objectClass = null; }
        super.writeFields(out, ignorePreLoad, objectClass);
        if (objectClass == null) { if (companyManagerId != null) { out.writeNestedMessage(2, ignorePreLoad, ignorePreLoad ? FormState.class : null, companyManagerId); }}
    }

    @Override public int getId() { return 229; }

    /**
     * Tag 2 is claimed here before User sees it; every other tag goes to User's readField.
     */
    @Override public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int field) throws IOException { if (field == 2) { companyManagerId = (FormState) input.readMessage(extensionRegistry); return true; } return super.readField(input, extensionRegistry, field); }

    public ObsoleteCompanyManagerUser() {}

    /**
     * Reports true without checking any field and without consulting User's isInitialized.
     */
    @Override public boolean isInitialized() { return true; }

    @Override public void render(DebugWriter out, RenderContext diffCtx) { out.append("ObsoleteCompanyManagerUser{");
        if (diffCtx.isTruncated()) { out.append("..}"); return; }

        super.render(out, diffCtx);
        out.append(", ");
        var _companyManagerId = this.companyManagerId;
        var companyManagerIdDiffCtx = diffCtx.field(2);
        // The field is skipped when excluded, and a null value is printed only when the context
        // asks to show nulls. A collapsed context prints "{..}" instead of the nested content.
        if (!companyManagerIdDiffCtx.isExcluded() && (_companyManagerId != null || companyManagerIdDiffCtx.showsNull())) {
            out.builder.append("companyManagerId");
            out.append("=");
            if (_companyManagerId == null) {
                out.append("null");
            } else if (!companyManagerIdDiffCtx.isCollapsed()) {
                _companyManagerId.render(out, companyManagerIdDiffCtx.child(5));
            } else {
                out.append("{..}");
            }
        }
        out.append("}");
    }

    @Override public String toString() { return ToStrings.build(() -> { var _sb = new DebugWriter(); render(_sb, RenderContext.DEFAULT); return _sb.toString(); }); }
}
