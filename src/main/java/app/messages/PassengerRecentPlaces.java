/*
 * Carries a profile reference and an ordered list of RecentPlace messages under message id 313.
 * readField appends each field 3 it sees to places, and writeTo writes every list entry back as
 * its own field 3 in list order, so writing and then reading keeps the order. No field is
 * required: isInitialized always returns true, and writeTo has no MissingFieldException path.
 * toString renders through EntityWriterDispatch index 0, which casts back to this class and calls
 * print.
 */
package app.messages;

import app.payment.FormState;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class PassengerRecentPlaces implements messaging.Message {
   public FormState profileId;
   /**
    * Raw list of RecentPlace entries; writeTo writes nothing for it when it is null or empty.
    */
   public ArrayList places;

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final boolean readField(messaging.ProtoReader reader, messaging.ExtensionRegistry registry, int fieldNumber) throws IOException {
      switch(fieldNumber) {
      case 2:
         this.profileId = (FormState)reader.readMessage(registry);
         break;
      case 3:
         // Created on the first field 3 only, so a message with no places keeps null rather than
         // an empty list.
         if(this.places == null) {
            this.places = new ArrayList();
         }

         // Each field 3 adds one element: three field-3 entries on input give a list of size 3, in
         // arrival order.
         this.places.add((RecentPlace)reader.readMessage(registry));
         break;
      default:
         return false;
      }

      return true;
   }

   @Override
   public final int getId() {
      return 313;
   }

   @Override
   public final debugtext.DebugWriter dumpTo(debugtext.DebugWriter writer) {
      messaging.MessageHelper.dump(this, writer);
      return writer;
   }

   @Override
   public final void print(debugtext.DebugWriter writer, rendering.RenderContext context) {
      writer.append("PassengerRecentPlaces{");
      String closing;
      if(context.isCollapsed()) {
         closing = "..}";
      } else {
         app.update.flow.FieldPrinter printer = new app.update.flow.FieldPrinter(writer, context);
         printer.printMessage(2, "profileId", this.profileId);
         printer.printList(3, "places", this.places);
         closing = "}";
      }

      writer.append(closing);
   }

   @Override
   public final void writeTo(app.core.ValueHolder out, boolean typed, Class type) throws IOException {
      Class subtype;
      // Only this exact class (or no class) may be written.
      if(type == null || type.equals(PassengerRecentPlaces.class)) {
         subtype = type;
         if(type != null) {
            subtype = null;
         }

         out.writeIntField(1, 313);
         if(subtype == null) {
            if(this.profileId != null) {
               if(typed) {
                  // The type parameter is reused from here on as the class of each nested write,
                  // since its checked value has no further use.
                  type = FormState.class;
               } else {
                  type = null;
               }

               out.writeNestedMessage(2, typed, type, this.profileId);
            }

            if(this.places != null) {
               Iterator iterator = this.places.iterator();

               while(iterator.hasNext()) {
                  // An element that is not a RecentPlace, added to the list directly, fails here
                  // with ClassCastException.
                  RecentPlace place = (RecentPlace)iterator.next();
                  if(typed) {
                     type = RecentPlace.class;
                  } else {
                     type = null;
                  }

                  out.writeNestedMessage(3, typed, type, place);
               }
            }
         }

      } else {
         throw new RuntimeException(strings.Text.concat(String.valueOf(PassengerRecentPlaces.class), " does not extends ", String.valueOf(type)));
      }
   }

   @Override
   public final void mergeFrom(messaging.ProtoReader reader, messaging.ExtensionRegistry registry) throws IOException {
      messaging.MessageHelper.mergeFrom(this, reader, registry);
   }

   @Override
   public final String toString() {
      // Index 0 in EntityWriterDispatch is the case that casts to PassengerRecentPlaces.
      EntityWriterDispatch dispatch = new EntityWriterDispatch(this, 0);
      int mode = messaging.MessageHelper.mode;
      return logging.LogFactory.toText(dispatch);
   }
}
