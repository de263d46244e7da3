/*
 * Message with id 963 that pairs a required wallet reference with a list of WalletTransaction
 * entries. readField stores field 2 as walletId and appends each field 3 to transactions; writeTo
 * emits the id, then walletId, then each transaction as its own field 3 in list order. walletId is
 * the only required field: isInitialized is false while it is null, writeTo throws
 * MissingFieldException, and print marks it with an asterisk. toString renders through a
 * MessagePrintDispatch built with index 10.
 */
package app.messages;

import app.payment.FormState;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateWalletTransactions implements messaging.Message {
   public FormState walletId;
   /**
    * Null until the first field 3 arrives; null and empty both write no field 3.
    */
   public ArrayList transactions;

   @Override
   public final boolean isInitialized() {
      boolean initialized;
      // transactions is not checked, so a wallet with no transactions still counts as initialized.
      if(this.walletId != null) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   @Override
   public final boolean readField(messaging.ProtoReader reader, messaging.ExtensionRegistry registry, int fieldNumber) throws IOException {
      switch(fieldNumber) {
      case 2:
         this.walletId = (FormState)reader.readMessage(registry);
         break;
      case 3:
         if(this.transactions == null) {
            this.transactions = new ArrayList();
         }

         // Appends in arrival order, and the list keeps duplicates.
         this.transactions.add((WalletTransaction)reader.readMessage(registry));
         break;
      default:
         return false;
      }

      return true;
   }

   @Override
   public final int getId() {
      return 963;
   }

   @Override
   public final debugtext.DebugWriter dumpTo(debugtext.DebugWriter writer) {
      messaging.MessageHelper.dump(this, writer);
      return writer;
   }

   @Override
   public final void print(debugtext.DebugWriter writer, rendering.RenderContext context) {
      writer.append("UpdateWalletTransactions{");
      String closing;
      if(context.isCollapsed()) {
         closing = "..}";
      } else {
         app.update.flow.FieldPrinter printer = new app.update.flow.FieldPrinter(writer, context);
         printer.printMessage(2, "walletId*", this.walletId);
         printer.printList(3, "transactions", this.transactions);
         closing = "}";
      }

      writer.append(closing);
   }

   @Override
   public final void writeTo(app.core.ValueHolder out, boolean typed, Class type) throws IOException {
      Class subtype;
      // Only this exact class (or no class) may be written.
      if(type == null || type.equals(UpdateWalletTransactions.class)) {
         subtype = type;
         if(type != null) {
            subtype = null;
         }

         out.writeIntField(1, 963);
         if(subtype == null) {
            // Field 1 is already in out when this throws, since the id is written before the
            // check.
            if(this.walletId == null) {
               throw new messaging.MissingFieldException("UpdateWalletTransactions", "walletId");
            }

            // Past the null check, walletId is written unconditionally, unlike the optional nested
            // fields of the other messages.
            if(typed) {
               type = FormState.class;
            } else {
               type = null;
            }

            out.writeNestedMessage(2, typed, type, this.walletId);
            if(this.transactions != null) {
               Iterator iterator = this.transactions.iterator();

               while(iterator.hasNext()) {
                  // Each element must be a WalletTransaction, or the cast throws
                  // ClassCastException.
                  WalletTransaction transaction = (WalletTransaction)iterator.next();
                  if(typed) {
                     type = WalletTransaction.class;
                  } else {
                     type = null;
                  }

                  out.writeNestedMessage(3, typed, type, transaction);
               }
            }
         }

      } else {
         // Any class other than UpdateWalletTransactions itself is rejected with a message naming
         // both classes.
         throw new RuntimeException(strings.Text.concat(String.valueOf(UpdateWalletTransactions.class), " does not extends ", String.valueOf(type)));
      }
   }

   @Override
   public final void mergeFrom(messaging.ProtoReader reader, messaging.ExtensionRegistry registry) throws IOException {
      messaging.MessageHelper.mergeFrom(this, reader, registry);
   }

   @Override
   public final String toString() {
      MessagePrintDispatch dispatch = new MessagePrintDispatch(this, 10);
      int mode = messaging.MessageHelper.mode;
      return logging.LogFactory.toText(dispatch);
   }
}
