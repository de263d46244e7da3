/*
 * Holds a coupon template message with id 267: nested Money amounts, a discount number, a
 * lifetime, usage-limit settings and a new-customer flag. readField stores one value per wire
 * field number, mergeFrom hands the whole read to MessageHelper, and writeTo emits the id as field
 * 1 followed by fields 2 to 9 in number order. The two Boolean flags are required: isInitialized
 * reports false while either is null, and writeTo throws when it meets one. print and toString
 * produce the debug text, and print marks the required fields with an asterisk.
 */
package app.messages;

import app.payment.Money;
import java.io.IOException;

public final class CouponTemplate implements messaging.Message {
   /**
    * Optional nested amount; null means absent and writeTo skips field 2.
    */
   public Money cashBonus;
   public double discountBonus;
   /**
    * Written only when nonzero, so a lifetime of 0 and one never set produce the same output.
    */
   public long lifeTime;
   /**
    * Boxed so that unset can be told apart from false; isInitialized and writeTo both need it
    * non-null.
    */
   public Boolean usagesLimited;
   /**
    * Written only when nonzero, so reading back a template written with limit 0 leaves the default
    * 0.
    */
   public int usagesLimit;
   /**
    * Required like usagesLimited; null fails isInitialized and makes writeTo throw.
    */
   public Boolean newCustomerOnly;
   public Money topupAmount;
   public Money discountLimit;

   @Override
   public final boolean isInitialized() {
      boolean initialized;
      // Only the two Boolean flags are checked; null Money fields and zero numbers still count as
      // initialized.
      if(this.usagesLimited != null && this.newCustomerOnly != null) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   @Override
   public final boolean readField(messaging.ProtoReader reader, messaging.ExtensionRegistry registry, int fieldNumber) throws IOException {
      // Each case reads the value type its field needs; a repeated field number overwrites the
      // earlier value, so the last one read wins.
      switch(fieldNumber) {
      case 2:
         this.cashBonus = (Money)reader.readMessage(registry);
         break;
      case 3:
         this.discountBonus = reader.readDouble();
         break;
      case 4:
         this.lifeTime = reader.readLong();
         break;
      case 5:
         this.usagesLimited = reader.readBoolean();
         break;
      case 6:
         this.usagesLimit = reader.readInt();
         break;
      case 7:
         this.newCustomerOnly = reader.readBoolean();
         break;
      case 8:
         this.topupAmount = (Money)reader.readMessage(registry);
         break;
      case 9:
         this.discountLimit = (Money)reader.readMessage(registry);
         break;
      default:
         // Unknown numbers are not read here; returning false tells the caller this class did not
         // consume the field.
         return false;
      }

      return true;
   }

   @Override
   public final int getId() {
      // Matches the value writeTo puts in field 1.
      return 267;
   }

   @Override
   public final debugtext.DebugWriter dumpTo(debugtext.DebugWriter writer) {
      messaging.MessageHelper.dump(this, writer);
      return writer;
   }

   @Override
   public final void print(debugtext.DebugWriter writer, rendering.RenderContext context) {
      writer.append("CouponTemplate{");
      String closing;
      // A collapsed context prints just "CouponTemplate{..}" with no fields.
      if(context.isCollapsed()) {
         closing = "..}";
      } else {
         app.update.flow.FieldPrinter printer = new app.update.flow.FieldPrinter(writer, context);
         printer.printMessage(2, "cashBonus", this.cashBonus);
         printer.printValue(this.discountBonus, 3, "discountBonus");
         printer.printValue(this.lifeTime, 4, "lifeTime");
         // The asterisk marks the fields that isInitialized requires.
         printer.printValue(this.usagesLimited, 5, "usagesLimited*");
         printer.printValue(this.usagesLimit, 6, "usagesLimit");
         printer.printValue(this.newCustomerOnly, 7, "newCustomerOnly*");
         printer.printMessage(8, "topupAmount", this.topupAmount);
         printer.printMessage(9, "discountLimit", this.discountLimit);
         closing = "}";
      }

      writer.append(closing);
   }

   @Override
   public final void writeTo(app.core.ValueHolder out, boolean typed, Class type) throws IOException {
      Class subtype;
      Class limitType;
      Class fieldType;
      // Only this exact class (or no class) may be written.
      if(type == null || type.equals(CouponTemplate.class)) {
         // subtype ends up null whichever way the check passed, so the field block below runs on
         // every accepted call.
         subtype = type;
         if(type != null) {
            subtype = null;
         }

         // The id goes out before any field check, so when a MissingFieldException is thrown
         // later, field 1 is already in out.
         out.writeIntField(1, 267);
         if(subtype == null) {
            if(this.cashBonus != null) {
               // With typed set, the nested message is written with its Money class; otherwise the
               // class passed is null.
               if(typed) {
                  fieldType = Money.class;
               } else {
                  fieldType = null;
               }

               out.writeNestedMessage(2, typed, fieldType, this.cashBonus);
            }

            if(this.discountBonus != 0.0D) {
               out.writeDouble(3, this.discountBonus);
            }

            if(this.lifeTime != 0L) {
               out.writeInt64(4, this.lifeTime);
            }

            // Field 1 and any of fields 2 to 4 may already be in out when this throws; the
            // exception names the class and the field.
            if(this.usagesLimited == null) {
               throw new messaging.MissingFieldException("CouponTemplate", "usagesLimited");
            }

            // Written even when false, unlike the numeric fields, which are skipped at zero.
            out.writeBool(5, this.usagesLimited);
            if(this.usagesLimit != 0) {
               out.writeIntField(6, this.usagesLimit);
            }

            if(this.newCustomerOnly == null) {
               throw new messaging.MissingFieldException("CouponTemplate", "newCustomerOnly");
            }

            out.writeBool(7, this.newCustomerOnly);
            if(this.topupAmount != null) {
               if(typed) {
                  fieldType = Money.class;
               } else {
                  fieldType = null;
               }

               out.writeNestedMessage(8, typed, fieldType, this.topupAmount);
            }

            if(this.discountLimit != null) {
               if(typed) {
                  fieldType = Money.class;
               } else {
                  fieldType = null;
               }

               if(typed) {
                  limitType = fieldType;
               } else {
                  limitType = null;
               }

               out.writeNestedMessage(9, typed, limitType, this.discountLimit);
            }
         }

      } else {
         // Any class other than CouponTemplate itself, a supertype included, is rejected with a
         // message naming both classes.
         throw new RuntimeException(strings.Text.concat(String.valueOf(CouponTemplate.class), " does not extends ", String.valueOf(type)));
      }
   }

   @Override
   public final void mergeFrom(messaging.ProtoReader reader, messaging.ExtensionRegistry registry) throws IOException {
      messaging.MessageHelper.mergeFrom(this, reader, registry);
   }

   @Override
   public final String toString() {
      // The debug text comes from LogFactory.toText, applied to a RequestMapper built with this
      // message and index 19.
      RequestMapper dispatch = new RequestMapper(this, 19);
      int mode = messaging.MessageHelper.mode;
      return logging.LogFactory.toText(dispatch);
   }
}
