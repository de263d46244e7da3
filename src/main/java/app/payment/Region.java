/*
 * Describes a region as one required Area to include plus any number of Area entries to exclude,
 * and converts it to and from the wire form. readField stores tag 2 as includeArea and appends
 * each tag 3 to excludeAreas. writeTo emits message id 785 on field 1 and then writes those tags
 * in the same order. Nested areas are written with no expected class, whatever the value of
 * fillId.
 */
package app.payment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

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

public final class Region implements Message {
   /**
    * Required, and declared as Area so that it can hold any Area subclass, such as Polygon.
    */
   public Area includeArea;
   /**
    * A raw list that readField fills only with Area instances; writeTo casts each element back to
    * Area, so any other element type fails there with ClassCastException.
    */
   public ArrayList excludeAreas;

   @Override
   public boolean isInitialized() {
      return this.includeArea != null;
   }

   @Override
   public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
      switch(tag) {
      case 2:
         // A later tag 2 replaces the earlier include area.
         this.includeArea = (Area)input.readMessage(extensionRegistry);
         return true;
      case 3:
         // Created lazily, so with no tag 3 excludeAreas stays null and writeTo writes no exclude
         // entries.
         if(this.excludeAreas == null) {
            this.excludeAreas = new ArrayList();
         }

         this.excludeAreas.add((Area)input.readMessage(extensionRegistry));
         return true;
      default:
         return false;
      }
   }

   @Override
   public int getId() {
      return 785;
   }

   @Override
   public DebugWriter encode(DebugWriter parent) {
      MessageHelper.encode(this, parent);
      return parent;
   }

   @Override
   public void describeTo(DebugWriter result, RenderContext renderContext) {
      result.append("Region{");
      String suffix;
      // Short mode prints only Region{..}.
      if(renderContext.isShort()) {
         suffix = "..}";
      } else {
         FieldPrinter printer = new FieldPrinter(result, renderContext);
         printer.printMessage(2, "includeArea*", this.includeArea);
         printer.printList(3, "excludeAreas", this.excludeAreas);
         suffix = "}";
      }

      result.append(suffix);
   }

   @Override
   public void writeTo(ValueHolder output, boolean fillId, Class redefinedMessageClass) throws IOException {
      // Redefined classes other than Region are rejected; Region itself counts as null, so the
      // body is written.
      if(redefinedMessageClass != null && !redefinedMessageClass.equals(Region.class)) {
         throw new RuntimeException(Region.class + " does not extends " + redefinedMessageClass);
      } else {
         output.writeIntField(1, 785);
         if(redefinedMessageClass != null && redefinedMessageClass.equals(Region.class)) {
            redefinedMessageClass = null;
         }

         if(redefinedMessageClass == null) {
            if(this.includeArea == null) {
               throw new MissingFieldException("Region", "includeArea");
            } else {
               // Null is passed as the expected class for areas regardless of fillId, unlike the
               // typed nested fields in the other messages.
               output.writeNestedMessage(2, fillId, null, this.includeArea);
               if(this.excludeAreas != null) {
                  Iterator iterator = this.excludeAreas.iterator();

                  while(iterator.hasNext()) {
                     Area nestedMessage = (Area)iterator.next();
                     // Each excluded area is written as its own tag 3 entry, in list order.
                     output.writeNestedMessage(3, fillId, null, nestedMessage);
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
      // toString formats through SafeDumper and LogFactory.dump rather than through describeTo.
      SafeDumper dumper = new SafeDumper(this, 15);
      int print = MessageHelper.FLAGS;
      return LogFactory.dump(dumper);
   }
}
