/*
 * Models a distance matrix request: repeated origin and destination points and place references, a
 * required departure time and traffic model, an optional travel mode and a repeated avoid list.
 * readField appends one element per repeated tag it meets and creates each list on first use;
 * writeTo writes id 677 and then every field in tag order, throwing when a required field is null.
 * toString goes through PayloadDispatcher kind 0, which casts back to this class and calls
 * appendTo.
 */
package app.payment;

import java.io.IOException;
import java.util.ArrayList;
import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.printing.RenderContext;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.MissingFieldException;
import app.proto.ProtoReader;
import app.text.LayoutHelper;
import app.update.flow.FieldPrinter;

public final class DistanceMatrixRequest implements Message {
  /**
   * Each list stays null until its first element is read; writeTo skips null lists, so no list and
   * an empty list produce the same output.
   */
  public ArrayList<Point2> origins;
  public ArrayList<Point2> destinations;
  public Long departureTime;
  public TrafficModel trafficModel;
  public TravelMode travelMode;
  public ArrayList<PlaceRef> originPlaces;
  public ArrayList<PlaceRef> destinationPlaces;
  public ArrayList<AvoidType> avoid;

  public DistanceMatrixRequest() {
  }

  @Override
  public boolean isComplete() {
    // Both departureTime and trafficModel must be set; travel mode and every list are optional.
    return this.departureTime != null &&
        this.trafficModel != null;
  }

  @Override
  public boolean readField(ProtoReader reader, ExtensionRegistry extensionRegistry,
      int tag) throws IOException {
    switch (tag) {
      case 2: {
        // Each tag-2 occurrence appends one Point2, so repeated entries build up in wire order.
        if (this.origins == null) {
          this.origins = new ArrayList<>();
        }
        this.origins.add((Point2) reader.readMessage(extensionRegistry));
        break;
      }
      case 3: {
        if (this.destinations == null) {
          this.destinations = new ArrayList<>();
        }
        this.destinations.add((Point2) reader.readMessage(extensionRegistry));
        break;
      }
      case 4: {
        // A null departureTime means the tag was never read; the boxed Long keeps that apart from
        // a time of zero.
        this.departureTime = reader.readLong();
        break;
      }
      case 5: {
        // 0, 1 and 2 map to BEST_GUESS, PESSIMISTIC and OPTIMISTIC; any other code clears
        // trafficModel, which makes the message incomplete.
        switch (reader.readInt()) {
          case 0: {
            this.trafficModel = TrafficModel.BEST_GUESS;
            break;
          }

          case 1: {
            this.trafficModel = TrafficModel.PESSIMISTIC;
            break;
          }

          case 2: {
            this.trafficModel = TrafficModel.OPTIMISTIC;
            break;
          }

          default: {
            this.trafficModel = null;
            break;
          }
        }
        break;
      }
      case 6: {
        // Unlike the other enum fields, the decoding here is left to TravelMode.fromValue.
        this.travelMode = TravelMode.fromValue(reader.readInt());
        break;
      }
      case 7: {
        if (this.originPlaces == null) {
          this.originPlaces = new ArrayList<>();
        }
        this.originPlaces.add((PlaceRef) reader.readMessage(extensionRegistry));
        break;
      }
      case 8: {
        if (this.destinationPlaces == null) {
          this.destinationPlaces = new ArrayList<>();
        }
        this.destinationPlaces.add((PlaceRef) reader.readMessage(extensionRegistry));
        break;
      }
      case 9: {
        if (this.avoid == null) {
          this.avoid = new ArrayList<>();
        }
        // 1 gives TOLLS, 2 gives HIGHWAYS, 3 gives FERRIES, and any other code adds a null entry;
        // for example codes 2 then 7 give [HIGHWAYS, null], and writeTo later sends back only the
        // 2.
        int avoidCode = reader.readInt();
        this.avoid.add(avoidCode != 1 ?
            (avoidCode != 2 ?
                ((avoidCode != 3) ? null : AvoidType.FERRIES) : 
              AvoidType.HIGHWAYS) : 
              AvoidType.TOLLS);
        break;
      }
      default: {
        return false;
      }
    }
    return true;
  }

  @Override
  public int getId() {
    // writeTo writes this id as field 1.
    return 677;
  }

  @Override
  public String toString() {
    // Kind 0 makes PayloadDispatcher cast the payload to DistanceMatrixRequest and render it with
    // RenderContext.DEFAULT.
    return LogFactory.toDebugString(new PayloadDispatcher(this, 0));
  }

  @Override
  public DebugWriter dumpTo(DebugWriter debugWriter) {
    MessageHelper.dump(this, debugWriter);
    return debugWriter;
  }

  @Override
  public void appendTo(DebugWriter debugWriter, RenderContext renderContext) {
    debugWriter.append("DistanceMatrixRequest{");
    if (renderContext.isExhausted()) {
      debugWriter.append("..}");
      return;
    }

    FieldPrinter fp = new FieldPrinter(debugWriter, renderContext);
    fp.printMessageList(2, "origins", origins);
    fp.printMessageList(3, "destinations", destinations);
    Long departureTime = this.departureTime;
    // Asterisks mark the two required fields in debug output.
    fp.printValue(departureTime, 4, "departureTime*");
    TrafficModel trafficModel = this.trafficModel;
    fp.printValue(trafficModel, 5, "trafficModel*");

    TravelMode travelMode = this.travelMode;
    fp.printValue(travelMode, 6, "travelMode");
    fp.printMessageList(7, "originPlaces", originPlaces);
    fp.printMessageList(8, "destinationPlaces", destinationPlaces);
    fp.printValueList(9, "avoid", avoid);
    debugWriter.append("}");
  }

  @Override
  public void writeTo(ValueHolder output, boolean flat,
      Class<? extends Message> baseClass) throws IOException {
    // baseClass must be null or this exact class; any other class raises a RuntimeException.
    if (baseClass != null && !baseClass.equals(DistanceMatrixRequest.class)) {
      throw new RuntimeException(LayoutHelper.concat(String.valueOf(DistanceMatrixRequest.class), " does not extends ", String.valueOf(baseClass)));
    }
    final boolean baseClassInherited = baseClass != null && baseClass.equals(DistanceMatrixRequest.class);
    final Class<? extends Message> baseClassForHierarchy = baseClassInherited ? null : baseClass;
    // The type id goes out before any data field.
    output.writeIntField(1, 677);
    if (baseClassForHierarchy == null) {
      ArrayList<Point2> origins = this.origins;
      if (origins != null) {
        // Each element becomes its own tag-2 nested message, in list order; the size is read once
        // before the loop starts.
        for (int index = 0, size = origins.size(); index < size; ++index) {
          // In flat mode each element is written with Point2 as its base class; otherwise null is
          // passed.
          Class<? extends Message> origins_baseClass = (flat) ? Point2.class : null;
          output.writeNestedMessage(2, flat, origins_baseClass, origins.get(index));
        }
      }
      ArrayList<Point2> destinations = this.destinations;
      if (destinations != null) {
        for (int index = 0, size = destinations.size(); index < size; ++index) {
          Class<? extends Message> destinations_baseClass = (flat) ? Point2.class : null;
          output.writeNestedMessage(3, flat, destinations_baseClass, destinations.get(index));
        }
      }
      Long departureTime = this.departureTime;
      if (departureTime == null) {
        // When this throws, the output already holds the id and any origin and destination
        // entries.
        throw new MissingFieldException("DistanceMatrixRequest", "departureTime");
      }
      output.writeInt64(4, departureTime);
      TrafficModel trafficModel = this.trafficModel;
      if (trafficModel == null) {
        throw new MissingFieldException("DistanceMatrixRequest", "trafficModel");
      }
      // Writes the traffic model's value, the inverse of the readField mapping.
      output.writeInt32(5, trafficModel.value);
      TravelMode travelMode = this.travelMode;
      if (travelMode != null) {
        output.writeInt32(6, travelMode.value);
      }
      ArrayList<PlaceRef> originPlaces = this.originPlaces;
      if (originPlaces != null) {
        for (int index = 0, size = originPlaces.size(); index < size; ++index) {
          Class<? extends Message> originPlaces_baseClass = (flat) ? PlaceRef.class : null;
          output.writeNestedMessage(7, flat, originPlaces_baseClass, originPlaces.get(index));
        }
      }
      ArrayList<PlaceRef> destinationPlaces = this.destinationPlaces;
      if (destinationPlaces != null) {
        for (int index = 0, size = destinationPlaces.size(); index < size; ++index) {
          Class<? extends Message> destinationPlaces_baseClass = (flat) ? PlaceRef.class : null;
          output.writeNestedMessage(8, flat, destinationPlaces_baseClass, destinationPlaces.get(index));
        }
      }
      ArrayList<AvoidType> avoid = this.avoid;
      if (avoid != null) {
        for (int index = 0, size = avoid.size(); index < size; ++index) {
          AvoidType item = avoid.get(index);
          // Null entries, which come from unknown avoid codes, are skipped, so they never reach
          // the output.
          if (item != null) {
            output.writeInt32(9, item.value);
          }
        }
      }
    }
  }

  @Override
  public void readFrom(ProtoReader reader,
      ExtensionRegistry extensionRegistry) throws IOException {
    // MessageHelper.read drives the decoding and calls readField for each tag.
    MessageHelper.read(this, reader, extensionRegistry);
  }
}
