/*
 * Holds an authentication failure reply: a required result code, an optional nested
 * ProfilesAndCompanies, an update URL string and an account status. readField decodes one tagged
 * field per call and turns wire integers into enum constants. writeTo emits the type id 132 and
 * then each present field, and it throws if the result is missing. appendTo renders the fields
 * through FieldPrinter, while toString and dumpTo hand the work to shared helpers.
 */
package app.payment;

import java.io.IOException;
import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.printing.RenderContext;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.MissingFieldException;
import app.proto.ProtoReader;
import app.shared.MessagePrinter;
import app.text.LayoutHelper;
import app.update.flow.FieldPrinter;

public final class AuthFailedResponse implements Message {
  public AuthFailureCode result;
  public ProfilesAndCompanies profilesAndCompanies;
  public String updateUrl;
  public AccountStatus profileState;

  public AuthFailedResponse() {
  }

  @Override
  public boolean isComplete() {
    // Only result is required, and writeTo throws MissingFieldException when it is null, so a
    // false return here predicts that failure.
    return this.result != null;
  }

  @Override
  public boolean readField(ProtoReader reader, ExtensionRegistry extensionRegistry,
      int tag) throws IOException {
    // Tags 2, 4, 6 and 7 are consumed and the method returns true; for any other tag it returns
    // false without reading, which tells the caller the tag belongs to no field of this class.
    switch (tag) {
      case 2: {
        // Wire code 6 has no case, so 6 falls to default like any other unlisted value; for
        // example 500 becomes SERVER_ERROR, but 6 or 99 set result to null and the message becomes
        // incomplete.
        switch (reader.readInt()) {
          case 1: {
            this.result = AuthFailureCode.NO_REGISTRATION;
          } break;

          case 2: {
            this.result = AuthFailureCode.ALREADY_REGISTERED;
          } break;

          case 3: {
            this.result = AuthFailureCode.AUTH_ACCESS_DENIED;
          } break;

          case 4: {
            this.result = AuthFailureCode.PUBLIC_REGISTRATION_IS_NOT_ALLOWED;
          } break;

          case 5: {
            this.result = AuthFailureCode.PROFILE_ACCESS_DENIED;
          } break;

          case 7: {
            this.result = AuthFailureCode.REDIRECT_TO_ANOTHER_APP;
          } break;

          case 500: {
            this.result = AuthFailureCode.SERVER_ERROR;
          } break;

          default: {
            this.result = null;
          } break;
        }
        break;
      }
      case 4: {
        // The cast expects the reader to hand back a ProfilesAndCompanies for tag 4; a second
        // tag-4 field replaces the first.
        this.profilesAndCompanies = (ProfilesAndCompanies) reader.readMessage(extensionRegistry);
        break;
      }
      case 6: {
        this.updateUrl = reader.readString();
        break;
      }
      case 7: {
        // Codes -4 through 2 map to AccountStatus constants; any other value clears profileState
        // to null, and because the field is optional, writeTo then leaves tag 7 out.
        switch (reader.readInt()) {
          case -4: {
            this.profileState = AccountStatus.CLOSE_REQUESTED;
          } break;

          case -3: {
            this.profileState = AccountStatus.MIGRATED;
          } break;

          case -2: {
            this.profileState = AccountStatus.CLOSED;
          } break;

          case -1: {
            this.profileState = AccountStatus.SUSPENDED;
          } break;

          case 0: {
            this.profileState = AccountStatus.INVITED;
          } break;

          case 1: {
            this.profileState = AccountStatus.NOT_ACTIVATED;
          } break;

          case 2: {
            this.profileState = AccountStatus.ACTIVE;
          } break;

          default: {
            this.profileState = null;
          } break;
        }
        break;
      }
      default: {
        return false;
      }
    }
    return true;
  }

  @Override
  public int getId() {
    // writeTo writes this id as field 1 ahead of the data fields.
    return 132;
  }

  @Override
  public String toString() {
    return LogFactory.toDebugString(new MessagePrinter(this, 4));
  }

  @Override
  public DebugWriter dumpTo(DebugWriter debugWriter) {
    MessageHelper.dump(this, debugWriter);
    return debugWriter;
  }

  @Override
  public void appendTo(DebugWriter debugWriter, RenderContext renderContext) {
    debugWriter.append("AuthFailedResponse{");
    // Once the render budget is used up, only "AuthFailedResponse{..}" is emitted and no field is
    // printed.
    if (renderContext.isExhausted()) {
      debugWriter.append("..}");
      return;
    }

    FieldPrinter fp = new FieldPrinter(debugWriter, renderContext);
    AuthFailureCode result = this.result;
    // The trailing asterisk marks the required field in debug output.
    fp.printValue(result, 2, "result*");

    fp.printMessage(4, "profilesAndCompanies", profilesAndCompanies);
    String updateUrl = this.updateUrl;
    fp.printString(6, "updateUrl", updateUrl);

    AccountStatus profileState = this.profileState;
    fp.printValue(profileState, 7, "profileState");
    debugWriter.append("}");
  }

  @Override
  public void writeTo(ValueHolder output, boolean flat,
      Class<? extends Message> baseClass) throws IOException {
    // baseClass must be null or this exact class; any other class is rejected before anything is
    // written.
    if (baseClass != null && !baseClass.equals(AuthFailedResponse.class)) {
      throw new RuntimeException(LayoutHelper.concat(String.valueOf(AuthFailedResponse.class), " does not extends ", String.valueOf(baseClass)));
    }
    final boolean baseClassInherited = baseClass != null && baseClass.equals(AuthFailedResponse.class);
    // Any call that gets past the check above has a null or identical baseClass, so this is null
    // and the field block below always runs.
    final Class<? extends Message> baseClassForHierarchy = baseClassInherited ? null : baseClass;
    output.writeIntField(1, 132);
    if (baseClassForHierarchy == null) {
      AuthFailureCode result = this.result;
      if (result == null) {
        throw new MissingFieldException("AuthFailedResponse", "result");
      }
      // Writes the enum's code, the inverse of the readField mapping; for example SERVER_ERROR
      // goes out as 500.
      output.writeInt32(2, result.code);
      ProfilesAndCompanies profilesAndCompanies = this.profilesAndCompanies;
      if (profilesAndCompanies != null) {
        // In flat mode the nested message is written with its own class as base class; otherwise
        // null is passed.
        Class<? extends Message> profilesAndCompanies_baseClass = (flat) ? ProfilesAndCompanies.class : null;
        output.writeNestedMessage(4, flat, profilesAndCompanies_baseClass, profilesAndCompanies);
      }
      String updateUrl = this.updateUrl;
      if (updateUrl != null) {
        output.writeStringField(6, updateUrl);
      }
      AccountStatus profileState = this.profileState;
      if (profileState != null) {
        output.writeInt32(7, profileState.code);
      }
    }
  }

  @Override
  public void readFrom(ProtoReader reader,
      ExtensionRegistry extensionRegistry) throws IOException {
    // MessageHelper.read drives the decoding and calls readField for the tags it meets.
    MessageHelper.read(this, reader, extensionRegistry);
  }
}
