/*
 * Holds a feedback request made of a topic enum and a free-text string, and converts it to and
 * from the wire form. readField stores tag 1 as topic and tag 2 as text. writeTo emits message id
 * 1211 through writeIntField on field 1, then topic as an int32 on field 1 and text as a string on
 * field 2. Both fields are required: isInitialized reports false while either is null, and writeTo
 * throws MissingFieldException for the first one missing.
 */
package app.payment;

import java.io.IOException;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import app.protocol.ExtensionRegistry;
import app.protocol.Message;
import app.protocol.MessageHelper;
import app.protocol.MissingFieldException;
import app.protocol.ProtoReader;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;

public final class ClientAddAppFeedbackRequest implements Message {
   public ArrangementDefaults topic;
   public String text;

   @Override
   public boolean isInitialized() {
      return this.topic != null && this.text != null;
   }

   @Override
   public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
      switch(tag) {
      case 1:
         // Topic holds whatever ArrangementDefaults.fromValue returns for the number read; if that
         // is null, isInitialized and writeTo treat topic as missing.
         this.topic = ArrangementDefaults.fromValue(input.readInt32());
         return true;
      case 2:
         this.text = input.readString();
         return true;
      // Returning false marks the tag as not handled here, so any tag other than 1 or 2 is left to
      // the caller.
      default:
         return false;
      }
   }

   @Override
   public int getId() {
      return 1211;
   }

   @Override
   public DebugWriter encode(DebugWriter parent) {
      MessageHelper.encode(this, parent);
      return parent;
   }

   @Override
   public void describeTo(DebugWriter result, RenderContext renderContext) {
      result.append("ClientAddAppFeedbackRequest{");
      String suffix;
      // Short rendering stops after the type name and prints "ClientAddAppFeedbackRequest{..}"
      // with no field values.
      if(renderContext.isShort()) {
         suffix = "..}";
      } else {
         FieldPrinter printer = new FieldPrinter(result, renderContext);
         // The trailing asterisk marks a required field; these are the same two fields that
         // isInitialized checks.
         printer.printValue(this.topic, 1, "topic*");
         printer.printString(2, "text*", this.text);
         suffix = "}";
      }

      result.append(suffix);
   }

   @Override
   public void writeTo(ValueHolder output, boolean fillId, Class redefinedMessageClass) throws IOException {
      // A redefined class other than this one is rejected before anything is written; passing this
      // class itself behaves like passing null.
      if(redefinedMessageClass != null && !redefinedMessageClass.equals(ClientAddAppFeedbackRequest.class)) {
         throw new RuntimeException(ClientAddAppFeedbackRequest.class + " does not extends " + redefinedMessageClass);
      } else {
         output.writeIntField(1, 1211);
         // Clearing the class here means the field body below is written whenever this point is
         // reached without an exception.
         if(redefinedMessageClass != null && redefinedMessageClass.equals(ClientAddAppFeedbackRequest.class)) {
            redefinedMessageClass = null;
         }

         if(redefinedMessageClass == null) {
            // Required fields are checked in wire order, so a missing text throws only after the
            // id and topic are already in output.
            if(this.topic == null) {
               throw new MissingFieldException("ClientAddAppFeedbackRequest", "topic");
            } else {
               output.writeInt32(1, this.topic.value);
               if(this.text == null) {
                  throw new MissingFieldException("ClientAddAppFeedbackRequest", "text");
               } else {
                  output.writeStringField(2, this.text);
               }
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
      int print = MessageHelper.FLAGS;
      DebugWriter buf = new DebugWriter();
      // toString reuses describeTo with RenderContext.DEFAULT, writing into a new DebugWriter.
      this.describeTo(buf, RenderContext.DEFAULT);
      return buf.toString();
   }
}
