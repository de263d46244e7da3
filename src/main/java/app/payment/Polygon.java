/*
 * Extends Area with a repeated list of Point2 vertices, written and read as tag 2. writeTo either
 * passes a foreign redefined class on to Area, or writes message id 29 and calls writeFields.
 * writeFields writes Area's fields through super.writeFields and then writes the points.
 * isInitialized reports true whether or not any points are present.
 */
package app.payment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.protocol.ExtensionRegistry;
import app.protocol.MessageHelper;
import app.protocol.ProtoReader;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;

public final class Polygon extends Area {
	public ArrayList<Point2> points;

	@Override
	public void writeFields(ValueHolder output, boolean fillId, Class redefinedMessageClass) throws IOException {
		// Clearing the class when it names Polygon lets both Area's fields and the points below be
		// written; any other value is passed to the parent unchanged and stops the points from
		// being written.
		if (redefinedMessageClass != null && redefinedMessageClass.equals(Polygon.class)) {
			redefinedMessageClass = null;
		}

		super.writeFields(output, fillId, redefinedMessageClass);
		// A null list writes no vertices; each listed point becomes its own tag 2 entry, in list
		// order.
		if (redefinedMessageClass == null && this.points != null) {
			Iterator iterator = this.points.iterator();

			while (iterator.hasNext()) {
				Point2 nestedMessage = (Point2) iterator.next();
				output.writeNestedMessage(2, fillId, fillId ? Point2.class : null, nestedMessage);
			}
		}

	}

	@Override
	public boolean isInitialized() {
		return true;
	}

	@Override
	public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
		switch (tag) {
			case 2:
				// Created on the first tag 2, so points stays null when no vertices are read.
				if (this.points == null) {
					this.points = new ArrayList();
				}

				this.points.add((Point2) input.readMessage(extensionRegistry));
				return true;
			default:
				return false;
		}
	}

	@Override
	public int getId() {
		return 29;
	}

	@Override
	public void describeTo(DebugWriter result, RenderContext renderContext) {
		result.append("Polygon{");
		if (renderContext.isShort()) {
			result.append("..}");
			return;
		}

		// Area's description is placed inside Polygon's braces, followed by a comma and then the
		// points list.
		super.describeTo(result, renderContext);
		result.append(", ");
		FieldPrinter fieldPrinter = new FieldPrinter(result, renderContext);
		fieldPrinter.printList(2, "points", this.points);
		result.append("}");
	}

	@Override
	public void writeTo(ValueHolder output, boolean fillId, Class redefinedMessageClass) throws IOException {
		if (redefinedMessageClass != null && !redefinedMessageClass.equals(Polygon.class)) {
			// A redefined class other than Polygon is passed to Area.writeTo, and no Polygon id or
			// points are written here.
			super.writeTo(output, fillId, redefinedMessageClass);
		} else {
			output.writeIntField(1, 29);
			this.writeFields(output, fillId, redefinedMessageClass);
		}

	}

	@Override
	public String toString() {
		SafeDumper dumper = new SafeDumper(this, 14);
		int print = MessageHelper.FLAGS;
		return LogFactory.dump(dumper);
	}
}
