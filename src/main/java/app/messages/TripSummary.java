/*
 * A fare breakdown message with id 256 holding money amounts, distance, time, a coupon flag and
 * two lists of TripFee entries; readField fills it, writeTo emits it and appendFields prints it.
 * Only time is required, so isInitialized, the starred label in appendFields and the single throw
 * in writeTo all concern that one field. Every other field is optional: null references and empty
 * lists write nothing, and the primitives distance and couponApplied write nothing at their
 * defaults of 0 and false. Field numbers run from 2 to 17 with 5 unused, and field 1 carries the
 * id.
 */
package app.messages;

import app.shared.MessagePrinter;
import codec.ExtensionRegistry;
import codec.Message;
import codec.MessageHelper;
import codec.MissingFieldException;
import codec.ProtoReader;
import render.RenderContext;
import debug.DebugWriter;
import logging.LogFactory;
import app.core.ValueHolder;
import app.payment.Money;
import app.update.flow.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class TripSummary implements Message
{
  public Money totalCost;
  
  /**
   * Primitive, so an absent distance reads as 0 and a distance of 0 is never written.
   */
  public long distance;
  
  /**
   * Boxed so that null marks it unset; it is the only field that isInitialized and writeTo
   * require.
   */
  public Long time;
  
  public Money extraCost;
  
  public Money tripCost;
  
  public Money couponDiscount;
  
  public Money finalCost;
  
  public Money tips;
  
  public Money cancellationFee;
  
  /**
   * Raw list holding TripFee entries; it stays null until the first field-12 entry is read.
   */
  public ArrayList possibleFees;
  
  public Money grandTotal;
  
  /**
   * Follows the same scheme as possibleFees, filled from field 14.
   */
  public ArrayList appliedFees;
  
  public Money roundingValue;
  
  public boolean couponApplied;
  
  public Money bonusAmount;
  
  @Override
  public final boolean isInitialized()
  {
    if (time != null) {
      return true;
    }
    return false;
  }
  
  @Override
  public final boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry, int fieldNumber)
    throws IOException
  {
    // A repeated number overwrites a single-valued field, while 12 and 14 append. For example, a
    // stream carrying field 12 twice and field 14 once ends with possibleFees of size 2 and
    // appliedFees of size 1. Any number not listed, such as 1 or 5, returns false.
    switch (fieldNumber)
    {
    case 2: 
      totalCost = ((Money)in.readMessage(extensionRegistry));
      return true;
    case 3: 
      distance = in.readInt64();
      return true;
    case 4: 
      time = in.readInt64();
      return true;
    case 6: 
      extraCost = ((Money)in.readMessage(extensionRegistry));
      return true;
    case 7: 
      tripCost = ((Money)in.readMessage(extensionRegistry));
      return true;
    case 8: 
      couponDiscount = ((Money)in.readMessage(extensionRegistry));
      return true;
    case 9: 
      finalCost = ((Money)in.readMessage(extensionRegistry));
      return true;
    case 10: 
      tips = ((Money)in.readMessage(extensionRegistry));
      return true;
    case 11: 
      cancellationFee = ((Money)in.readMessage(extensionRegistry));
      return true;
    case 12: 
      // Created lazily, so an untouched list stays null; later entries are added to the same list
      // in arrival order.
      if (possibleFees == null) {
        possibleFees = new ArrayList();
      }
      possibleFees.add((TripFee)in.readMessage(extensionRegistry));
      return true;
    case 13: 
      grandTotal = ((Money)in.readMessage(extensionRegistry));
      return true;
    case 14: 
      if (appliedFees == null) {
        appliedFees = new ArrayList();
      }
      appliedFees.add((TripFee)in.readMessage(extensionRegistry));
      return true;
    case 15: 
      roundingValue = ((Money)in.readMessage(extensionRegistry));
      return true;
    case 16: 
      couponApplied = in.readBool();
      return true;
    case 17: 
      bonusAmount = ((Money)in.readMessage(extensionRegistry));
      return true;
    }
    return false;
  }
  
  @Override
  public final int getId()
  {
    return 256;
  }
  
  @Override
  public final DebugWriter appendUnknown(DebugWriter out)
  {
    MessageHelper.appendUnknown(this, out);
    return out;
  }
  
  @Override
  public final void appendFields(DebugWriter out, RenderContext context)
  {
    out.append("TripSummary{");
    if (context.shouldAbbreviate())
    {
      out.append("..}");
      return;
    }
    FieldPrinter p = new FieldPrinter(out, context);
    
    p.printMessage(2, "totalCost", totalCost);
    p.printValue(distance, 3, "distance");
    p.printValue(time, 4, "time*");
    p.printMessage(6, "extraCost", extraCost);
    p.printMessage(7, "tripCost", tripCost);
    p.printMessage(8, "couponDiscount", couponDiscount);
    p.printMessage(9, "finalCost", finalCost);
    p.printMessage(10, "tips", tips);
    p.printMessage(11, "cancellationFee", cancellationFee);
    p.printRepeated(12, "possibleFees", possibleFees);
    p.printMessage(13, "grandTotal", grandTotal);
    p.printRepeated(14, "appliedFees", appliedFees);
    p.printMessage(15, "roundingValue", roundingValue);
    p.printValue(couponApplied, 16, "couponApplied");
    p.printMessage(17, "bonusAmount", bonusAmount);
    
    out.append("}");
  }
  
  @Override
  public final void writeTo(ValueHolder oos, boolean _builder, Class _clazz)
    throws IOException
  {
    if ((_clazz != null) && (!_clazz.equals(TripSummary.class))) {
      throw new RuntimeException(TripSummary.class + " does not extends " + _clazz);
    }
    // The id is written before any data field and before the time check, so it is already in oos
    // even when the write then fails.
    oos.writeIntField(1, 256);
    if ((_clazz == null) || (_clazz.equals(TripSummary.class))) {
      _clazz = null;
    }
    if (_clazz == null)
    {
      if (totalCost != null) {
        oos.writeNestedMessage(2, _builder, _builder ? Money.class : null, totalCost);
      }
      if (distance != 0L) {
        oos.writeInt64(3, distance);
      }
      // This is the only required check; fields 2 and 3 may already be in oos when it throws.
      if (time == null) {
        throw new MissingFieldException("TripSummary", "time");
      }
      oos.writeInt64(4, time);
      if (extraCost != null) {
        oos.writeNestedMessage(6, _builder, _builder ? Money.class : null, extraCost);
      }
      if (tripCost != null) {
        oos.writeNestedMessage(7, _builder, _builder ? Money.class : null, tripCost);
      }
      if (couponDiscount != null) {
        oos.writeNestedMessage(8, _builder, _builder ? Money.class : null, couponDiscount);
      }
      if (finalCost != null) {
        oos.writeNestedMessage(9, _builder, _builder ? Money.class : null, finalCost);
      }
      if (tips != null) {
        oos.writeNestedMessage(10, _builder, _builder ? Money.class : null, tips);
      }
      if (cancellationFee != null) {
        oos.writeNestedMessage(11, _builder, _builder ? Money.class : null, cancellationFee);
      }
      // Each element becomes its own field-12 entry, in list order. An empty list writes nothing,
      // just like null. Any element that is not a TripFee throws ClassCastException at the cast.
      if (possibleFees != null)
      {
        Iterator i = possibleFees.iterator();
        while (i.hasNext()) {
          oos.writeNestedMessage(12, _builder, _builder ? TripFee.class : null, (TripFee)i.next());
        }
      }
      if (grandTotal != null) {
        oos.writeNestedMessage(13, _builder, _builder ? Money.class : null, grandTotal);
      }
      if (appliedFees != null)
      {
        Iterator i = appliedFees.iterator();
        while (i.hasNext()) {
          oos.writeNestedMessage(14, _builder, _builder ? TripFee.class : null, (TripFee)i.next());
        }
      }
      if (roundingValue != null) {
        oos.writeNestedMessage(15, _builder, _builder ? Money.class : null, roundingValue);
      }
      // Only true is written; false is the default and is left out.
      if (couponApplied) {
        oos.writeBool(16, couponApplied);
      }
      if (bonusAmount != null) {
        oos.writeNestedMessage(17, _builder, _builder ? Money.class : null, bonusAmount);
      }
    }
  }
  
  @Override
  public final void parseFrom(ProtoReader in, ExtensionRegistry extensionRegistry)
    throws IOException
  {
    MessageHelper.mergeFrom(this, in, extensionRegistry);
  }
  
  @Override
  public final String toString()
  {
    return LogFactory.toDebugString(new MessagePrinter(this, 17));
  }

  /** A surcharge on the fare, when one applies. */
  public Money surcharge;
}
