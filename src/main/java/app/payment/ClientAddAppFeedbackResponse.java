/*
 * Carries a single required boolean success flag and converts it to and from the wire form.
 * readField fills success from tag 1. writeTo emits message id 1212 on field 1, then the flag as a
 * bool on field 1, and throws MissingFieldException when it is null. describeTo renders the field
 * by hand from per-field render options instead of a FieldPrinter, while toString formats through
 * a DriverStatsWriter and LogFactory.dump.
 */
package app.payment;

import java.io.IOException;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.protocol.ExtensionRegistry;
import app.protocol.Message;
import app.protocol.MessageHelper;
import app.protocol.MissingFieldException;
import app.protocol.ProtoReader;
import app.render.FieldRenderOptions;
import app.render.RenderContext;
import api.messages.DriverStatsWriter;

public final class ClientAddAppFeedbackResponse implements Message {
   /**
    * Boxed so that null can mean the flag was never set; isInitialized and writeTo both treat null
    * as missing.
    */
   public Boolean success;

   @Override
   public boolean isInitialized() {
      return this.success != null;
   }

   @Override
   public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
      switch(tag) {
      case 1:
         this.success = input.readBool();
         return true;
      default:
         return false;
      }
   }

   @Override
   public int getId() {
      return 1212;
   }

   @Override
   public DebugWriter encode(DebugWriter parent) {
      MessageHelper.encode(this, parent);
      return parent;
   }

   @Override
   public void describeTo(DebugWriter result, RenderContext renderContext) {
      result.append("ClientAddAppFeedbackResponse{");
      // Short mode closes the brace and returns before any field options are looked up.
      if(renderContext.isShort()) {
         result.append("..}");
         return;
      }

      Boolean success = this.success;
      // Options for field number 1 decide whether success is left out, shown as a placeholder, or
      // printed with its value.
      FieldRenderOptions options = renderContext.fieldOptions(1);
      if(!options.isHidden()) {
         // Appended directly to the underlying builder; the asterisk marks success as required.
         result.builder.append("success*");
         result.append("=");
         // A collapsed field prints a placeholder in place of the value, giving success*={..}.
         if(options.isCollapsed()) {
            result.append("{..}");
         } else {
            result.appendValue(success);
         }
      }

      result.append("}");
   }

   @Override
   public void writeTo(ValueHolder output, boolean fillId, Class redefinedMessageClass) throws IOException {
      // Any redefined class other than this one throws; this class itself is treated as null, so
      // the body is written.
      if(redefinedMessageClass != null && !redefinedMessageClass.equals(ClientAddAppFeedbackResponse.class)) {
         throw new RuntimeException(ClientAddAppFeedbackResponse.class + " does not extends " + redefinedMessageClass);
      } else {
         output.writeIntField(1, 1212);
         if(redefinedMessageClass != null && redefinedMessageClass.equals(ClientAddAppFeedbackResponse.class)) {
            redefinedMessageClass = null;
         }

         if(redefinedMessageClass == null) {
            if(this.success == null) {
               throw new MissingFieldException("ClientAddAppFeedbackResponse", "success");
            } else {
               // The null check just above keeps this unboxing from throwing NullPointerException.
               output.writeBool(1, this.success.booleanValue());
            }
         }
      }
   }

   @Override
   public void parseFrom(ProtoReader reader, ExtensionRegistry extensionRegistry) throws IOException {
      MessageHelper.parseFrom(this, reader, extensionRegistry);
   }

   @Override
   public String toString() {
      // toString hands this message to LogFactory.dump wrapped in a DriverStatsWriter rather than
      // calling describeTo.
      DriverStatsWriter writer = new DriverStatsWriter(this, 18);
      int print = MessageHelper.FLAGS;
      return LogFactory.dump(writer);
   }
}
