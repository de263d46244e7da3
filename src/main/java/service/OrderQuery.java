package service;

import device.DeviceInfoProvider;

/**
 * One order load: all orders or only updated ones, with the device asking (null on refreshes).
 */
public final class OrderQuery {
    public final boolean all;
    public final DeviceInfoProvider device;

    public OrderQuery(boolean all, DeviceInfoProvider device) {
        this.all = all;
        this.device = device;
    }
}
