/*
 * Holds the result of a trip estimate as two repeated lists: estimation routes in field 1 and
 * per-tariff trip estimations in field 3, encoded under message id 1234. parseField appends one
 * parsed nested message per call to the matching list, and writeTo writes the lists back in the
 * same field order. No field is required, so isInitialized is always true and writeTo never throws
 * MissingFieldException.
 */
package api.messages;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.logging.StringDescriptor;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class ApiEstimateTripOperatorResponse implements Message {
    public ArrayList<ApiTariffTripEstimation> allTariffsTripEstimations;
    public ArrayList<ApiEstimationRoute> estimationRoutes;

    public ApiEstimateTripOperatorResponse() {
    }

    @Override
    public final int getId() {
        return 1234;
    }

    @Override
    public final void printFields(DebugWriter debugWriter, RenderContext renderContext) {
        debugWriter.write("ApiEstimateTripOperatorResponse{");
        if (renderContext.isCompact()) {
            debugWriter.write("..}");
            return;
        }
        FieldPrinter fieldPrinter = new FieldPrinter(debugWriter, renderContext);
        // Printing follows the wire numbering, with routes as field 1 and tariff estimations as
        // field 3.
        fieldPrinter.printList(1, "estimationRoutes", this.estimationRoutes);
        fieldPrinter.printList(3, "allTariffsTripEstimations", this.allTariffsTripEstimations);
        debugWriter.write("}");
    }

    @Override
    public final String toString() {
        return LogFactory.toDebugString(new StringDescriptor(15, this));
    }

    @Override
    public final DebugWriter printTo(DebugWriter debugWriter) {
        MessageHelper.printTo(this, debugWriter);
        return debugWriter;
    }

    @Override
    public final void mergeFrom(ProtoReader protoReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageHelper.mergeFrom(this, protoReader, extensionRegistry);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final boolean parseField(ProtoReader protoReader, ExtensionRegistry extensionRegistry, int n) throws IOException {
        if (n != 1) {
            // Any field number other than 1 or 3 returns false without reading anything from
            // protoReader.
            if (n != 3) {
                return false;
            }
            // Each list is created only when its first element arrives, so an empty list that is
            // written out reads back as null.
            if (this.allTariffsTripEstimations == null) {
                this.allTariffsTripEstimations = new ArrayList();
            }
            this.allTariffsTripEstimations.add((ApiTariffTripEstimation)protoReader.readMessage(extensionRegistry));
            return true;
        }
        if (this.estimationRoutes == null) {
            this.estimationRoutes = new ArrayList();
        }
        // Two field 1 entries give a two-element list in wire order, because later entries never
        // replace earlier ones.
        this.estimationRoutes.add((ApiEstimationRoute)protoReader.readMessage(extensionRegistry));
        return true;
    }

    @Override
    public final void writeTo(ValueHolder valueHolder, boolean writeFieldSize, Class clazz) throws IOException {
        if (clazz != null && !clazz.equals(ApiEstimateTripOperatorResponse.class)) {
            throw new RuntimeException(String.valueOf(ApiEstimateTripOperatorResponse.class) + " does not extends " + String.valueOf(clazz));
        }
        valueHolder.writeIntField(1, 1234);
        if (clazz != null && clazz.equals(ApiEstimateTripOperatorResponse.class)) {
            clazz = null;
        }
        if (clazz != null) return;
        // A null or empty list writes nothing for its field.
        if (this.estimationRoutes != null) {
            Iterator<ApiEstimationRoute> iterator = this.estimationRoutes.iterator();
            while (iterator.hasNext()) {
                ApiEstimationRoute routeEstimation = iterator.next();
                valueHolder.writeNestedMessage(1, writeFieldSize, writeFieldSize ? ApiEstimationRoute.class : null, routeEstimation);
            }
        }
        // Tariff estimations are the last field, so a null list ends the write here.
        if (this.allTariffsTripEstimations == null) return;
        Iterator<ApiTariffTripEstimation> iterator = this.allTariffsTripEstimations.iterator();
        while (iterator.hasNext()) {
            ApiTariffTripEstimation apiTariffTripEstimation = iterator.next();
            // Each element goes out as its own field occurrence, so a list of three writes field 3
            // three times.
            valueHolder.writeNestedMessage(3, writeFieldSize, writeFieldSize ? ApiTariffTripEstimation.class : null, apiTariffTripEstimation);
        }
    }
}
