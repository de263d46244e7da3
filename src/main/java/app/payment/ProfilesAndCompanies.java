/*
 * Bundles lists of profiles and companies with a required sign-up flag as message type 130.
 * writeTo emits the ID, each profile as field 2, each company as field 3, and finally the flag as
 * field 4. readField grows the two lists by one entry per tag and sets the flag. isInitialized
 * checks only the flag, which is also the one field writeTo insists on.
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
import java.util.ArrayList;

public final class ProfilesAndCompanies implements Message {

    public ProfilesAndCompanies() {
    }

/**
 * A null list and an empty list both report 0; after parsing two field-2 entries it reports 2.
 */
public int profileCount() {
    return profiles == null ? 0 : profiles.size();
}

    public static final int ID = 130;

    @Override
    public int getId() {
        return 130;
    }

    @Override
    public void writeTo(ValueHolder out, boolean writeTypeId, Class dynamicClass)
            throws IOException {
        if (dynamicClass != null && !dynamicClass.equals(ProfilesAndCompanies.class)) {
            throw new RuntimeException(ProfilesAndCompanies.class + " does not extends " +
                    dynamicClass);
        }
        out.writeIntField(1, ID);
        boolean dump = dynamicClass != null && dynamicClass.equals(ProfilesAndCompanies.class);
        if (dump) {
            dynamicClass = null;
        }
        if (dynamicClass == null) {
            // =========== profiles  field= 2  repeated message ==========
            if (profiles != null) {
                // List order is kept; every element is written, with its class named only when
                // writeTypeId is true.
                for (Profile _obj : profiles) {
                    out.writeNestedMessage(2, writeTypeId, writeTypeId ? Profile.class : null, _obj);
                }
            }

            // =========== companies  field= 3  repeated message ==========
            if (companies != null) {
                for (Company _obj : companies) {
                    out.writeNestedMessage(3, writeTypeId, writeTypeId ? Company.class : null, _obj);
                }
            }

            // =========== publicSignUp*  field= 4  optional bool ==========
            if (publicSignUp == null) {
                // The flag is checked last, after both lists have already been written.
                throw new MissingFieldException("ProfilesAndCompanies","publicSignUp");
            }
            // Both true and false are written, unlike the optional bools in other messages here,
            // which are sent only when true.
            out.writeBool(4, publicSignUp);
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
        MessageLambdaGroup lambda = new MessageLambdaGroup(this, 20);
        int loaded = MessageHelper.loaded;
        return LogFactory.describe(lambda);
    }

    @Override
    public boolean isInitialized() {
        return publicSignUp != null;
    }

    @Override
    public boolean readField(ProtoReader in, ExtensionRegistry registry, int tag_index)
            throws IOException {
        switch (tag_index) {
        case 2: // profiles  field= 2   repeated message 
        {
            // Each list is created on its first tag; a message with profiles but no companies
            // keeps companies null, and writeTo then skips field 3.
            if (profiles == null) {
                profiles = new ArrayList<>();
            }

            // Elements are cast to their list type; a nested message of another class fails with
            // ClassCastException.
            Profile _obj = (Profile)in.readMessage(registry);

            profiles.add(_obj);
            return true;
        }
        case 3: // companies  field= 3   repeated message 
        {
            if (companies == null) {
                companies = new ArrayList<>();
            }

            Company _obj = (Company)in.readMessage(registry);

            companies.add(_obj);
            return true;
        }
        case 4: // publicSignUp*  field= 4   optional bool 
        {
            // The result of readBool is boxed, so after any field-4 tag isInitialized returns
            // true, whichever value was read.
            publicSignUp = in.readBool();
            return true;
        }

        }
        return false;
    }

    /**
     * Both lists print through printList and the flag through printValue, in field order.
     */
    @Override
    public void appendFields(DebugWriter w, RenderContext c_body) {
        w.append("ProfilesAndCompanies{");
        boolean ellipsisUsed = c_body.isElided();
        if (ellipsisUsed) {
            w.append("..}");
        }
        else {
            FieldPrinter fp = new FieldPrinter(w, c_body);
           fp.printList(2, "profiles", profiles);
           fp.printList(3, "companies", companies);
           fp.printValue(publicSignUp, 4, "publicSignUp*");
            w.append("}");
        }
    }


    // -------- fields & values as declared in the message (in proto namespace) ------

    // =========== profiles  field= 2  repeated message ==========
    public ArrayList<Profile> profiles;

    // =========== companies  field= 3  repeated message ==========
    public ArrayList<Company> companies;

    // =========== publicSignUp*  field= 4  optional bool ==========
    public Boolean publicSignUp;
}
