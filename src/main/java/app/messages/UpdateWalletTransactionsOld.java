/*
 * Holds only a list of WalletTransaction entries, under message id 265; unlike
 * UpdateWalletTransactions, it has no wallet reference and carries the list in field 2, not 3.
 * readField accepts only field number 2 and appends each occurrence, and writeTo writes each entry
 * back as field 2 after the id in field 1. Nothing is required, so isInitialized always returns
 * true. toString prints directly into a new DebugWriter with RenderContext.DEFAULT, without going
 * through a dispatch object.
 */
package app.messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UpdateWalletTransactionsOld implements messaging.Message {
   /**
    * Declared as List, though readField creates an ArrayList; it stays null until the first field
    * 2 is read.
    */
   public List transactions;

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final boolean readField(messaging.ProtoReader reader, messaging.ExtensionRegistry registry, int fieldNumber) throws IOException {
      // Any number other than 2, including the 3 that UpdateWalletTransactions uses for its list,
      // is left unread and reported back with false.
      if(fieldNumber != 2) {
         return false;
      } else {
         if(this.transactions == null) {
            this.transactions = new ArrayList();
         }

         this.transactions.add((WalletTransaction)reader.readMessage(registry));
         return true;
      }
   }

   @Override
   public final int getId() {
      return 265;
   }

   @Override
   public final debugtext.DebugWriter dumpTo(debugtext.DebugWriter writer) {
      messaging.MessageHelper.dump(this, writer);
      return writer;
   }

   @Override
   public final void print(debugtext.DebugWriter writer, rendering.RenderContext context) {
      writer.append("UpdateWalletTransactionsOld{");
      String closing;
      if(context.isCollapsed()) {
         closing = "..}";
      } else {
         (new app.update.flow.FieldPrinter(writer, context)).printList(2, "transactions", this.transactions);
         closing = "}";
      }

      writer.append(closing);
   }

   @Override
   public final void writeTo(app.core.ValueHolder out, boolean typed, Class type) throws IOException {
      Class subtype;
      // Only this exact class (or no class) may be written.
      if(type == null || type.equals(UpdateWalletTransactionsOld.class)) {
         subtype = type;
         if(type != null) {
            subtype = null;
         }

         out.writeIntField(1, 265);
         // A null list and an empty list both write only field 1.
         if(subtype == null && this.transactions != null) {
            Iterator iterator = this.transactions.iterator();

            while(iterator.hasNext()) {
               // Elements are cast to WalletTransaction, so any other element type fails here.
               WalletTransaction transaction = (WalletTransaction)iterator.next();
               if(typed) {
                  type = WalletTransaction.class;
               } else {
                  type = null;
               }

               out.writeNestedMessage(2, typed, type, transaction);
            }
         }

      } else {
         throw new RuntimeException(strings.Text.concat(String.valueOf(UpdateWalletTransactionsOld.class), " does not extends ", String.valueOf(type)));
      }
   }

   @Override
   public final void mergeFrom(messaging.ProtoReader reader, messaging.ExtensionRegistry registry) throws IOException {
      messaging.MessageHelper.mergeFrom(this, reader, registry);
   }

   @Override
   public final String toString() {
      int mode = messaging.MessageHelper.mode;
      debugtext.DebugWriter writer = new debugtext.DebugWriter();
      // Prints straight into a fresh writer, so the text is "UpdateWalletTransactionsOld{" plus
      // the fields and "}", or the "..}" form if DEFAULT is collapsed.
      this.print(writer, rendering.RenderContext.DEFAULT);
      return writer.toString();
   }
}
