/*
 * Carries a single required logout type. readField turns tag 2 values 1 to 3 into LogoutType
 * constants, and writeTo writes id 133 and then that value. toString builds its text by hand with
 * no render context, while appendTo asks the render context whether the field is hidden or
 * collapsed.
 */
package app.payment;

import java.io.IOException;
import app.core.ValueHolder;
import app.debug.DebugWriter;
import app.printing.FieldContext;
import app.printing.RenderContext;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.MissingFieldException;
import app.proto.ProtoReader;
import app.text.LayoutHelper;

public final class LogoutInvocation implements Message {
  public LogoutType logoutType;

  public LogoutInvocation() {
  }

  /**
   * A null argument is accepted but leaves the message incomplete.
   */
  public LogoutInvocation(LogoutType logoutType) {
    this.logoutType = logoutType;
  }

  @Override
  public boolean isComplete() {
    return this.logoutType != null;
  }

  @Override
  public boolean readField(ProtoReader reader, ExtensionRegistry extensionRegistry,
      int tag) throws IOException {
    switch (tag) {
      case 2: {
        // 1 gives EXIT, 2 gives CLOSE_SESSION, 3 gives CLOSE_AUTH; any other code sets null, so
        // isComplete returns false and writeTo throws.
        switch (reader.readInt()) {
          case 1: {
            this.logoutType = LogoutType.EXIT;
          } break;

          case 2: {
            this.logoutType = LogoutType.CLOSE_SESSION;
          } break;

          case 3: {
            this.logoutType = LogoutType.CLOSE_AUTH;
          } break;

          default: {
            this.logoutType = null;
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
    // writeTo writes this id as field 1.
    return 133;
  }

  @Override
  public String toString() {
    // This path ignores render settings and always prints the field with its required-marking
    // asterisk, even when it is null.
    DebugWriter debugWriter = new DebugWriter();
    debugWriter.append("LogoutInvocation{");
    LogoutType logoutType = this.logoutType;
    debugWriter.builder.append("logoutType*");
    debugWriter.append("=");
    debugWriter.appendValue(logoutType);
    debugWriter.append("}");
    return debugWriter.toString();
  }

  @Override
  public DebugWriter dumpTo(DebugWriter debugWriter) {
    MessageHelper.dump(this, debugWriter);
    return debugWriter;
  }

  @Override
  public void appendTo(DebugWriter debugWriter, RenderContext renderContext) {
    debugWriter.append("LogoutInvocation{");
    if (renderContext.isExhausted()) {
      debugWriter.append("..}");
      return;
    }

    LogoutType logoutType = this.logoutType;
    // The context for tag 2 decides the output: hidden leaves out both name and value, and
    // collapsed prints "{..}" in place of the value.
    FieldContext lc_debugRenderContext = renderContext.field(2);
    if (!lc_debugRenderContext.isHidden()) {
      debugWriter.builder.append("logoutType*");
      debugWriter.append("=");
      if (lc_debugRenderContext.isCollapsed()) {
        debugWriter.append("{..}");
      } else {
        debugWriter.appendValue(logoutType);
      }
    }
    debugWriter.append("}");
  }

  @Override
  public void writeTo(ValueHolder output, boolean flat,
      Class<? extends Message> baseClass) throws IOException {
    if (baseClass != null && !baseClass.equals(LogoutInvocation.class)) {
      throw new RuntimeException(LayoutHelper.concat(String.valueOf(LogoutInvocation.class), " does not extends ", String.valueOf(baseClass)));
    }
    // After the check above, baseClassForHierarchy is null for every call that gets here, so the
    // field is always written.
    final boolean baseClassInherited = baseClass != null && baseClass.equals(LogoutInvocation.class);
    final Class<? extends Message> baseClassForHierarchy = baseClassInherited ? null : baseClass;
    output.writeIntField(1, 133);
    if (baseClassForHierarchy == null) {
      LogoutType logoutType = this.logoutType;
      // When this throws, the id has already been written to the output.
      if (logoutType == null) {
        throw new MissingFieldException("LogoutInvocation", "logoutType");
      }
      // Writes the enum's value, the inverse of the readField mapping.
      output.writeInt32(2, logoutType.value);
    }
  }

  @Override
  public void readFrom(ProtoReader reader,
      ExtensionRegistry extensionRegistry) throws IOException {
    MessageHelper.read(this, reader, extensionRegistry);
  }
}
