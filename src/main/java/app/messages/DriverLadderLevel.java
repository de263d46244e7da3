/*
 * Holds one level's thresholds and linked identifiers as a message with id 1289, read field by
 * field through readField, written through writeTo and rendered for debugging through
 * appendFields. Its three required fields are driverLadderLevelId, level and ratePlanId:
 * isInitialized checks them, appendFields marks them with a trailing asterisk, and writeTo refuses
 * to skip them. The scalar thresholds are primitives, so an absent value reads as zero and a zero
 * value is not written.
 */
package app.messages;

import codec.ExtensionRegistry;
import codec.Message;
import codec.MessageHelper;
import codec.MissingFieldException;
import codec.ProtoReader;
import render.RenderContext;
import debug.DebugWriter;
import logging.LogFactory;
import app.core.ValueHolder;
import app.payment.FormState;
import app.update.flow.FieldPrinter;
import java.io.IOException;

public final class DriverLadderLevel implements Message
{
  public FormState driverLadderLevelId;
  
  /**
   * Boxed so that null can mean "not set"; isInitialized and writeTo both rely on that, unlike the
   * primitive thresholds below.
   */
  public Integer level;
  
  public int completedRidesThreshold;
  
  public int daysActiveThreshold;
  
  public double cancellationRateThreshold;
  
  public double driverRatingThreshold;
  
  public SubscriptionPlanInfo subscriptionPlanInfo;
  
  public FormState ratePlanId;
  
  @Override
  public final boolean isInitialized()
  {
    // True only when all three required references are non-null; optional fields, including the
    // zero-defaulted thresholds, do not affect the result.
    if ((driverLadderLevelId != null) && (level != null) && (ratePlanId != null)) {
      return true;
    }
    return false;
  }
  
  @Override
  public final boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry, int fieldNumber)
    throws IOException
  {
    // Each recognised number overwrites its field, so a number seen twice keeps the last value;
    // numbers outside 1 to 8 return false and leave the object unchanged.
    switch (fieldNumber)
    {
    case 1: 
      driverLadderLevelId = ((FormState)in.readMessage(extensionRegistry));
      return true;
    case 2: 
      level = in.readInt32();
      return true;
    case 3: 
      completedRidesThreshold = in.readInt32();
      return true;
    case 4: 
      daysActiveThreshold = in.readInt32();
      return true;
    case 5: 
      cancellationRateThreshold = in.readDouble();
      return true;
    case 6: 
      driverRatingThreshold = in.readDouble();
      return true;
    case 7: 
      subscriptionPlanInfo = ((SubscriptionPlanInfo)in.readMessage(extensionRegistry));
      return true;
    case 8: 
      ratePlanId = ((FormState)in.readMessage(extensionRegistry));
      return true;
    }
    return false;
  }
  
  @Override
  public final int getId()
  {
    return 1289;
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
    out.append("DriverLadderLevel{");
    // In abbreviated mode only the name and ".." are emitted, giving "DriverLadderLevel{..}".
    if (context.shouldAbbreviate())
    {
      out.append("..}");
      return;
    }
    FieldPrinter p = new FieldPrinter(out, context);
    
    p.printMessage(1, "driverLadderLevelId*", driverLadderLevelId);
    p.printValue(level, 2, "level*");
    p.printValue(completedRidesThreshold, 3, "completedRidesThreshold");
    p.printValue(daysActiveThreshold, 4, "daysActiveThreshold");
    p.printValue(cancellationRateThreshold, 5, "cancellationRateThreshold");
    p.printValue(driverRatingThreshold, 6, "driverRatingThreshold");
    p.printMessage(7, "subscriptionPlanInfo", subscriptionPlanInfo);
    p.printMessage(8, "ratePlanId*", ratePlanId);
    
    out.append("}");
  }
  
  @Override
  public final void writeTo(ValueHolder oos, boolean _builder, Class _clazz)
    throws IOException
  {
    // Accepts only a null class or this exact class; any other class throws before anything is
    // written.
    if ((_clazz != null) && (!_clazz.equals(DriverLadderLevel.class))) {
      throw new RuntimeException(DriverLadderLevel.class + " does not extends " + _clazz);
    }
    // The message id goes out first, ahead of every data field.
    oos.writeIntField(1, 1289);
    if ((_clazz == null) || (_clazz.equals(DriverLadderLevel.class))) {
      _clazz = null;
    }
    if (_clazz == null)
    {
      if (driverLadderLevelId == null) {
        throw new MissingFieldException("DriverLadderLevel", "driverLadderLevelId");
      }
      oos.writeNestedMessage(1, _builder, _builder ? FormState.class : null, driverLadderLevelId);
      // Required fields are checked only as they are reached, so a missing ratePlanId throws after
      // fields 1 to 7 have already gone to oos.
      if (level == null) {
        throw new MissingFieldException("DriverLadderLevel", "level");
      }
      oos.writeIntField(2, level);
      if (completedRidesThreshold != 0) {
        oos.writeIntField(3, completedRidesThreshold);
      }
      if (daysActiveThreshold != 0) {
        oos.writeIntField(4, daysActiveThreshold);
      }
      // Zero thresholds are omitted; because -0.0 != 0.0 is false in Java, negative zero is
      // omitted too, while NaN is written.
      if (cancellationRateThreshold != 0.0D) {
        oos.writeDouble(5, cancellationRateThreshold);
      }
      if (driverRatingThreshold != 0.0D) {
        oos.writeDouble(6, driverRatingThreshold);
      }
      if (subscriptionPlanInfo != null) {
        oos.writeNestedMessage(7, _builder, _builder ? SubscriptionPlanInfo.class : null, subscriptionPlanInfo);
      }
      if (ratePlanId == null) {
        throw new MissingFieldException("DriverLadderLevel", "ratePlanId");
      }
      oos.writeNestedMessage(8, _builder, _builder ? FormState.class : null, ratePlanId);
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
    return LogFactory.toDebugString(new MessageDumper(this, 8));
  }
}
