/*
 * Holds a single logger for the class, created once when LogHolder is loaded.
 */
package app.log;

import logging.LogFactory;

public abstract class LogHolder {
    public static final LogFactory LOG = LogFactory.forClass(LogHolder.class);
}
