package app.device;

import logging.LogFactory;

/** Reads the device's information; a failure is logged. */
public final class DeviceInfoProvider {
    public final LogFactory logger = LogFactory.forClass(DeviceInfoProvider.class);
}
