/*
 * Carries two optional nested FormState messages under tags 1 and 2, so any instance counts as
 * complete. readField stores one message per tag, writeTo writes id 143 and then each field that
 * is set, and toString renders through appendTo with the default render context.
 */
package app.payment;

import java.io.IOException;
import app.core.ValueHolder;
import app.debug.DebugWriter;
import app.printing.RenderContext;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.ProtoReader;
import app.text.LayoutHelper;
import app.update.flow.FieldPrinter;

public final class LogoutRequest implements Message {
  public FormState authPermitId;
  public FormState sessionId;

  public LogoutRequest() {
  }

  @Override
  public boolean isComplete() {
    // With no required fields, writeTo never raises MissingFieldException for this class.
    return true;
  }

  @Override
  public boolean readField(ProtoReader reader, ExtensionRegistry extensionRegistry,
      int tag) throws IOException {
    switch (tag) {
      case 1: {
        // Plain assignment means a repeated tag replaces the earlier value instead of adding to
        // it.
        this.authPermitId = (FormState) reader.readMessage(extensionRegistry);
        break;
      }
      case 2: {
        this.sessionId = (FormState) reader.readMessage(extensionRegistry);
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
    // writeTo writes this id as field 1.
    return 143;
  }

  @Override
  public String toString() {
    DebugWriter debugWriter = new DebugWriter();
    // toString shares the appendTo path, with RenderContext.DEFAULT as the budget and settings.
    appendTo(debugWriter, RenderContext.DEFAULT);
    return debugWriter.toString();
  }

  @Override
  public DebugWriter dumpTo(DebugWriter debugWriter) {
    MessageHelper.dump(this, debugWriter);
    return debugWriter;
  }

  @Override
  public void appendTo(DebugWriter debugWriter, RenderContext renderContext) {
    debugWriter.append("LogoutRequest{");
    // Once the render budget is used up, only "LogoutRequest{..}" is emitted.
    if (renderContext.isExhausted()) {
      debugWriter.append("..}");
      return;
    }

    FieldPrinter fp = new FieldPrinter(debugWriter, renderContext);
    fp.printMessage(1, "authPermitId", authPermitId);
    fp.printMessage(2, "sessionId", sessionId);
    debugWriter.append("}");
  }

  @Override
  public void writeTo(ValueHolder output, boolean flat,
      Class<? extends Message> baseClass) throws IOException {
    // baseClass must be null or this exact class; any other class raises a RuntimeException.
    if (baseClass != null && !baseClass.equals(LogoutRequest.class)) {
      throw new RuntimeException(LayoutHelper.concat(String.valueOf(LogoutRequest.class), " does not extends ", String.valueOf(baseClass)));
    }
    final boolean baseClassInherited = baseClass != null && baseClass.equals(LogoutRequest.class);
    final Class<? extends Message> baseClassForHierarchy = baseClassInherited ? null : baseClass;
    output.writeIntField(1, 143);
    if (baseClassForHierarchy == null) {
      FormState authPermitId = this.authPermitId;
      // Null fields are left out; in flat mode a nested message is written with FormState as its
      // base class.
      if (authPermitId != null) {
        Class<? extends Message> authPermitId_baseClass = (flat) ? FormState.class : null;
        output.writeNestedMessage(1, flat, authPermitId_baseClass, authPermitId);
      }
      FormState sessionId = this.sessionId;
      if (sessionId != null) {
        Class<? extends Message> sessionId_baseClass = (flat) ? FormState.class : null;
        output.writeNestedMessage(2, flat, sessionId_baseClass, sessionId);
      }
    }
  }

  @Override
  public void readFrom(ProtoReader reader,
      ExtensionRegistry extensionRegistry) throws IOException {
    // MessageHelper.read drives the decoding and calls readField for each tag.
    MessageHelper.read(this, reader, extensionRegistry);
  }
}
