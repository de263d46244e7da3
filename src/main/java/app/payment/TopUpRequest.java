/*
 * Carries a request made of a required AuthPermit card identifier, a required Money amount and an
 * optional cvv string, and converts it to and from the wire form. readField maps tags 2, 3 and 4
 * to cardId, money and cvv. writeTo emits message id 165 on field 1, then writes those tags in
 * order and throws MissingFieldException if cardId or money is missing. isInitialized checks the
 * same two required fields, and toString formats through MessageWritable and LogFactory.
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
import app.render.RenderContext;
import app.update.flow.FieldPrinter;

public final class TopUpRequest implements Message {
   public AuthPermit cardId;
   public Money money;
   /**
    * Optional: isInitialized does not check it, writeTo writes it only when non-null, and
    * describeTo prints it without an asterisk.
    */
   public String cvv;

   @Override
   public boolean isInitialized() {
      return this.cardId != null && this.money != null;
   }

   @Override
   public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
      switch(tag) {
      case 2:
         // Message fields are assigned, so if a tag repeats the last value read replaces the
         // earlier one.
         this.cardId = (AuthPermit)input.readMessage(extensionRegistry);
         return true;
      case 3:
         this.money = (Money)input.readMessage(extensionRegistry);
         return true;
      case 4:
         this.cvv = input.readString();
         return true;
      // Tags other than 2, 3 and 4 return false and are left to the caller.
      default:
         return false;
      }
   }

   @Override
   public int getId() {
      return 165;
   }

   @Override
   public DebugWriter encode(DebugWriter parent) {
      MessageHelper.encode(this, parent);
      return parent;
   }

   @Override
   public void describeTo(DebugWriter result, RenderContext renderContext) {
      result.append("TopUpRequest{");
      String suffix;
      // Short mode prints TopUpRequest{..} and shows none of the fields.
      if(renderContext.isShort()) {
         suffix = "..}";
      } else {
         FieldPrinter printer = new FieldPrinter(result, renderContext);
         printer.printMessage(2, "cardId*", this.cardId);
         printer.printMessage(3, "money*", this.money);
         printer.printString(4, "cvv", this.cvv);
         suffix = "}";
      }

      result.append(suffix);
   }

   @Override
   public void writeTo(ValueHolder output, boolean fillId, Class redefinedMessageClass) throws IOException {
      // Any redefined class other than TopUpRequest throws before output; this class itself is
      // reset to null below.
      if(redefinedMessageClass != null && !redefinedMessageClass.equals(TopUpRequest.class)) {
         throw new RuntimeException(TopUpRequest.class + " does not extends " + redefinedMessageClass);
      } else {
         output.writeIntField(1, 165);
         if(redefinedMessageClass != null && redefinedMessageClass.equals(TopUpRequest.class)) {
            redefinedMessageClass = null;
         }

         if(redefinedMessageClass == null) {
            if(this.cardId == null) {
               throw new MissingFieldException("TopUpRequest", "cardId");
            } else {
               // With fillId true, AuthPermit is passed as the expected nested class; otherwise
               // null is passed.
               output.writeNestedMessage(2, fillId, fillId?AuthPermit.class:null, this.cardId);
               if(this.money == null) {
                  throw new MissingFieldException("TopUpRequest", "money");
               } else {
                  output.writeNestedMessage(3, fillId, fillId?Money.class:null, this.money);
                  // Only null is skipped, so an empty cvv string is still written.
                  if(this.cvv != null) {
                     output.writeStringField(4, this.cvv);
                  }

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
      // toString wraps this message in a MessageWritable and lets LogFactory.dump format it.
      MessageWritable writable = new MessageWritable(2, this);
      int print = MessageHelper.FLAGS;
      return LogFactory.dump(writable);
   }
}
