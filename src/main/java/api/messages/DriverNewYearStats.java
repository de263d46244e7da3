/*
 * Message of yearly driver statistics with eight optional scalar fields numbered 1 to 8: a float
 * distance, long counts and durations, a boolean flag and two int months. None is required, so
 * isValid is always true. writeWithId writes type id 1908 in field 1 and then only the fields that
 * differ from their Java default, and readField sets one field per number and returns false for
 * unknown ones, so a round trip restores defaults for omitted fields. mergeFrom delegates the read
 * loop to MessageHelper.merge, and toString renders via DriverStatsWriter index 0.
 */
package api.messages;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import app.layout.LayoutHelper;
import logging.LogFactory;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;
import java.io.IOException;

public final class DriverNewYearStats implements Message
{
  @Override
  public final boolean isValid()
  {
    return true;
  }

  @Override
  public final boolean readField( ProtoReader reader, ExtensionRegistry registry, int fieldNumber ) throws IOException
  {
    switch ( fieldNumber )
    {
      case 1:
        // Field 1 is read as a float, matching writeFloat on the write side; the numbers 1 to 8
        // here must stay in step with writeWithId.
        this.totalDistanceKilometers = reader.readFloat();
        break;
      case 2:
        this.totalDurationMinutes = reader.readLong();
        break;
      case 3:
        this.totalPassengersNumber = reader.readLong();
        break;
      case 4:
        this.averagePassengersPerMonth = reader.readLong();
        break;
      case 5:
        this.topPerformer = reader.readBool();
        break;
      case 6:
        this.monthWithMostTrips = reader.readInt();
        break;
      case 7:
        this.monthWithLeastTrips = reader.readInt();
        break;
      case 8:
        this.fiveStarRatingNumber = reader.readLong();
        break;
      default:
        // Returning false signals that this message did not consume the field.
        return false;
    }
    return true;
  }

  @Override
  public final int getId()
  {
    return 1908;
  }

  @Override
  public final DebugWriter writeJson( DebugWriter writer )
  {
    MessageHelper.appendJson( this, writer );
    return writer;
  }

  @Override
  public final void appendTo( DebugWriter writer, RenderContext context )
  {
    writer.str( "DriverNewYearStats{" );
    if ( !context.isTruncated() )
    {
      FieldPrinter field = new FieldPrinter( writer, context );
      field.print( this.totalDistanceKilometers, 1, "totalDistanceKilometers" );
      field.print( this.totalDurationMinutes, 2, "totalDurationMinutes" );
      field.print( this.totalPassengersNumber, 3, "totalPassengersNumber" );
      field.print( this.averagePassengersPerMonth, 4, "averagePassengersPerMonth" );
      field.print( this.topPerformer, 5, "topPerformer" );
      field.print( this.monthWithMostTrips, 6, "monthWithMostTrips" );
      field.print( this.monthWithLeastTrips, 7, "monthWithLeastTrips" );
      field.print( this.fiveStarRatingNumber, 8, "fiveStarRatingNumber" );
      writer.str( "}" );
    }
    else
    {
      writer.str( "..}" );
    }
  }

  @Override
  public final void writeWithId( ValueHolder output, boolean packed, Class base ) throws IOException
  {
    // As in ApiMoney, base may only be null or this class; anything else throws.
    if ( base == null || base.equals( DriverNewYearStats.class ) )
    {
      base = null;
    }
    else
    {
      throw new RuntimeException( LayoutHelper.concat( String.valueOf( DriverNewYearStats.class ), " does not extends ", String.valueOf( base ) ) );
    }
    output.writeIntField( 1, 1908 );
    if ( base == null )
    {
      // The comparison is numeric, so -0.0f counts as zero and is omitted, reading back as 0.0f,
      // while NaN differs from zero and is written.
      if ( (float) this.totalDistanceKilometers != 0.0f )
      {
        output.writeFloat( 1, (float) this.totalDistanceKilometers );
      }
      if ( (long) this.totalDurationMinutes != 0L )
      {
        output.writeInt64( 2, this.totalDurationMinutes );
      }
      if ( (long) this.totalPassengersNumber != 0L )
      {
        output.writeInt64( 3, this.totalPassengersNumber );
      }
      if ( (long) this.averagePassengersPerMonth != 0L )
      {
        output.writeInt64( 4, this.averagePassengersPerMonth );
      }
      // False is the default and is never written, so a reader that sees no field 5 leaves
      // topPerformer false.
      if ( (boolean) this.topPerformer )
      {
        output.writeBool( 5, (boolean) this.topPerformer );
      }
      // A month value of 0 cannot be told apart from absent: it is not written, and an unread int
      // stays 0.
      if ( this.monthWithMostTrips != 0 )
      {
        output.writeIntField( 6, this.monthWithMostTrips );
      }
      if ( this.monthWithLeastTrips != 0 )
      {
        output.writeIntField( 7, this.monthWithLeastTrips );
      }
      if ( (long) this.fiveStarRatingNumber != 0L )
      {
        output.writeInt64( 8, this.fiveStarRatingNumber );
      }
    }
  }

  @Override
  public final void mergeFrom( ProtoReader reader, ExtensionRegistry registry ) throws IOException
  {
    MessageHelper.merge( this, reader, registry );
  }

  @Override
  public final String toString()
  {
    DriverStatsWriter extref = new DriverStatsWriter( this, 0 );
    int flags = MessageHelper.FLAGS;
    return LogFactory.format( extref );
  }

  public float totalDistanceKilometers;

  public long totalDurationMinutes;

  public long totalPassengersNumber;

  public long averagePassengersPerMonth;

  public boolean topPerformer;

  public int monthWithMostTrips;

  public int monthWithLeastTrips;

  public long fiveStarRatingNumber;

  /**
   * Every field starts at its Java default (0, 0.0f or false), which are exactly the values
   * writeWithId skips.
   */
  public DriverNewYearStats()
  {
  }
}
