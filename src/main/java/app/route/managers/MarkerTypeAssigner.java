/*
 * Applied to MapMarker objects. It maps each marker's key type string to an integer priority,
 * stores that on the marker and forwards it to the marker's renderer when one is attached. A
 * marker with a null key or a null type is left unchanged.
 */
package app.route.managers;

import app.render.MarkerRenderer;

import app.mapstate.MarkerKey;


import java.util.function.Consumer;

import app.maps.overlay.MapMarker;

// Assigns a drawing priority to each marker based on its type.
public final class MarkerTypeAssigner implements Consumer {
    @Override
    public final void accept(Object obj) {
        // This starting value of 6 survives only for PASSENGER_LOCATION, whose index case 4 breaks
        // without assigning a value.
        int value = 6;
        MapMarker mapMarker = (MapMarker) obj;
        MarkerKey key = mapMarker.key;
        if (key != null) {
            String type = key.type;
            if (type != null) {
                // Priority 5 is kept only for DRIVER_LOCATION_WORKING_RADIUS, whose case breaks
                // with nothing else set.
                int value3 = 5;
                switch (type) {
                    case "DRIVER_LOCATION_ONLINE":
                    case "DRIVER_LOCATION_BUSY":
                        // DRIVER_LOCATION_ONLINE and DRIVER_LOCATION_BUSY get 4, the same as plain
                        // DRIVER_LOCATION does below.
                        value3 = 4;
                        break;
                    case "DRIVER_LOCATION_WORKING_RADIUS":
                        break;
                    default:
                        char c;
                        // The type is mapped in two steps: first the string becomes an index from
                        // 0 to 16, then the index becomes a priority. The char escapes are just
                        // the numbers 8 to 12, so '\b' is 8 and '\f' is 12.
                        switch (type) {
                            case "STOP_WAYPOINT":
                                c = 0;
                                break;
                            case "PICKUP_LOCATION":
                                c = 1;
                                break;
                            case "CURRENT_DROPOFF_LOCATION":
                                c = 2;
                                break;
                            case "DRIVER_LOCATION":
                                c = 3;
                                break;
                            case "PASSENGER_LOCATION":
                                c = 4;
                                break;
                            case "FINAL_DROPOFF_CURRENT_LOCATION":
                                c = 5;
                                break;
                            case "TEXT_MARKER":
                                c = 6;
                                break;
                            case "FINAL_DROPOFF_LOCATION":
                                c = 7;
                                break;
                            case "MIDDLE_DROPOFF_LOCATION":
                                c = '\b';
                                break;
                            case "DROPOFF_WAYPOINT":
                                c = '\t';
                                break;
                            case "PICKUP_CURRENT_LOCATION":
                                c = '\n';
                                break;
                            case "PICKUP_WAYPOINT":
                                c = 11;
                                break;
                            case "NEXT_PICKUP_LOCATION":
                                c = '\f';
                                break;
                            case "MY_LOCATION":
                                c = '\r';
                                break;
                            case "MIDDLE_DROPOFF_CURRENT_LOCATION":
                                c = 14;
                                break;
                            case "STOP_WAYPOINT_SINGLE":
                                c = 15;
                                break;
                            case "REAL_DROPOFF_LOCATION":
                                c = 16;
                                break;
                            default:
                                // 65535 matches no case in the next switch, so any unknown type
                                // falls to the default and gets priority 0.
                                c = 65535;
                                break;
                        }
                        switch (c) {
                            // Indices 0, 8, 14 and 15 (the stop waypoints and middle dropoffs) get
                            // 2. Indices 1, 10, 11 and 12 (the pickup kinds) get 1. Indices 2, 5,
                            // 6, 7, 9 and 16 (the dropoffs and the text marker) get 3. MY_LOCATION
                            // gets 5.
                            case 0:
                            case 8:
                            case 14:
                            case 15:
                                value = 2;
                                break;
                            case 1:
                            case 10:
                            case 11:
                            case '\f':
                                value = 1;
                                break;
                            case 2:
                            case 5:
                            case 6:
                            case 7:
                            case '\t':
                            case 16:
                                value = 3;
                                break;
                            case 3:
                                value = 4;
                                break;
                            case 4:
                                break;
                            case '\r':
                                value = 5;
                                break;
                            default:
                                value = 0;
                                break;
                        }
                        value3 = value;
                        break;
                }
                // The priority is stored on the marker even when no renderer is attached, so a
                // renderer attached later can read it from there.
                mapMarker.priority = value3;
                MarkerRenderer mapManager = mapMarker.renderer;
                if (mapManager != null) {
                    mapManager.setPriority(value3);
                }
            }
        }
    }

    public final Consumer andThen(Consumer consumer) {
        // Delegates to Consumer's default andThen, which runs this assigner first and then the
        // given consumer.
        return Consumer.super.andThen(consumer);
    }
}
