/*
 * Represents a required latitude and longitude pair of doubles and converts it to and from the
 * wire form. The coordinates use tags 2 and 3, while writeTo puts message id 20 on field 1 ahead
 * of them. The two-argument constructor sets both coordinates at once. The empty constructor
 * leaves both null, so isInitialized is false and writeTo throws until both are set. describeTo
 * and the MissingFieldException messages name the type Point.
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

public final class Point2 implements Message {
   /**
    * Boxed so that null marks an unset coordinate, since 0.0 is a valid value.
    */
   public Double latitude;
   public Double longitude;

   public Point2() {
   }

   /**
    * Null arguments are stored as given and are caught only later, by isInitialized or writeTo.
    */
   public Point2(Double latitude, Double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public boolean isInitialized() {
      return this.latitude != null && this.longitude != null;
   }

   @Override
   public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
      switch(tag) {
      case 2:
         // If a tag repeats, the later coordinate overwrites the earlier one; the double read is
         // autoboxed.
         this.latitude = input.readDouble();
         return true;
      case 3:
         this.longitude = input.readDouble();
         return true;
      default:
         return false;
      }
   }

   @Override
   public int getId() {
      return 20;
   }

   @Override
   public DebugWriter encode(DebugWriter parent) {
      MessageHelper.encode(this, parent);
      return parent;
   }

   @Override
   public void describeTo(DebugWriter result, RenderContext renderContext) {
      result.append("Point{");
      String suffix;
      // Short mode prints Point{..} without the coordinates.
      if(renderContext.isShort()) {
         suffix = "..}";
      } else {
         FieldPrinter printer = new FieldPrinter(result, renderContext);
         printer.printValue(this.latitude, 2, "latitude*");
         printer.printValue(this.longitude, 3, "longitude*");
         suffix = "}";
      }

      result.append(suffix);
   }

   @Override
   public void writeTo(ValueHolder output, boolean fillId, Class redefinedMessageClass) throws IOException {
      // Rejects any redefined class except Point2 itself, which is then treated like null.
      if(redefinedMessageClass != null && !redefinedMessageClass.equals(Point2.class)) {
         throw new RuntimeException(Point2.class + " does not extends " + redefinedMessageClass);
      } else {
         output.writeIntField(1, 20);
         if(redefinedMessageClass != null && redefinedMessageClass.equals(Point2.class)) {
            redefinedMessageClass = null;
         }

         if(redefinedMessageClass == null) {
            // Latitude is checked and written before longitude is checked, so a missing longitude
            // throws after latitude is already in output.
            if(this.latitude == null) {
               throw new MissingFieldException("Point", "latitude");
            } else {
               // The null check just above keeps this auto-unboxing from throwing
               // NullPointerException.
               output.writeDouble(2, this.latitude);
               if(this.longitude == null) {
                  throw new MissingFieldException("Point", "longitude");
               } else {
                  output.writeDouble(3, this.longitude);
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
