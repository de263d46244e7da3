/*
 * A two-number discount message with id 299 and no required fields, so isInitialized always
 * returns true. readField stores field 2 as a long and field 3 as a double, and writeTo writes the
 * id as field 1 and then each number only when it is nonzero. toString renders through a
 * RecordPrintDispatch built with index 4.
 */
package app.messages;

import java.io.IOException;

public final class SpecialTripDiscount implements messaging.Message {
   /**
    * Zero is skipped on write, so 0 and a never-set amount produce the same output.
    */
   public long discountAmount;
   public double discountPercent;

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final boolean readField(messaging.ProtoReader reader, messaging.ExtensionRegistry registry, int fieldNumber) throws IOException {
      switch(fieldNumber) {
      // A repeated field number overwrites the stored value, so the last one read wins.
      case 2:
         this.discountAmount = reader.readLong();
         break;
      case 3:
         this.discountPercent = reader.readDouble();
         break;
      default:
         return false;
      }

      return true;
   }

   @Override
   public final int getId() {
      return 299;
   }

   @Override
   public final debugtext.DebugWriter dumpTo(debugtext.DebugWriter writer) {
      messaging.MessageHelper.dump(this, writer);
      return writer;
   }

   @Override
   public final void print(debugtext.DebugWriter writer, rendering.RenderContext context) {
      // In a collapsed context this prints only "SpecialTripDiscount{..}".
      writer.append("SpecialTripDiscount{");
      String closing;
      if(context.isCollapsed()) {
         closing = "..}";
      } else {
         app.update.flow.FieldPrinter printer = new app.update.flow.FieldPrinter(writer, context);
         printer.printValue(this.discountAmount, 2, "discountAmount");
         printer.printValue(this.discountPercent, 3, "discountPercent");
         closing = "}";
      }

      writer.append(closing);
   }

   @Override
   public final void writeTo(app.core.ValueHolder out, boolean typed, Class type) throws IOException {
      Object subtype;
      // Only this exact class (or no class) may be written.
      if(type == null || type.equals(SpecialTripDiscount.class)) {
         // subtype ends null whenever the type check passes, so both fields are considered on
         // every accepted call.
         subtype = type;
         if(type != null) {
            subtype = null;
         }

         out.writeIntField(1, 299);
         if(subtype == null) {
            if(this.discountAmount != 0L) {
               out.writeInt64(2, this.discountAmount);
            }

            // For example, amount 0 with percent 12.5 writes only field 1 and field 3.
            if(this.discountPercent != 0.0D) {
               out.writeDouble(3, this.discountPercent);
            }
         }

      } else {
         // Only the exact SpecialTripDiscount class or null is accepted; anything else is rejected
         // with a message naming both classes.
         throw new RuntimeException(strings.Text.concat(String.valueOf(SpecialTripDiscount.class), " does not extends ", String.valueOf(type)));
      }
   }

   @Override
   public final void mergeFrom(messaging.ProtoReader reader, messaging.ExtensionRegistry registry) throws IOException {
      messaging.MessageHelper.mergeFrom(this, reader, registry);
   }

   @Override
   public final String toString() {
      RecordPrintDispatch dispatch = new RecordPrintDispatch(this, 4);
      int mode = messaging.MessageHelper.mode;
      return logging.LogFactory.toText(dispatch);
   }
}
