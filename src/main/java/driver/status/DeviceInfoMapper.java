package driver.status;

import device.DeviceInfoProvider;

import io.reactivex.rxjava3.functions.Function;

import service.OrderQuery;

/**
 * Turns a load action into a query from this device: mode 0 all orders, mode 1 the new ones.
 */
public final class DeviceInfoMapper implements Function {
    public final DeviceInfoProvider provider;
    public final int mode;

    public DeviceInfoMapper(DeviceInfoProvider provider, int mode) {
        this.provider = provider;
        this.mode = mode;
    }

    @Override
    public Object apply(Object action) {
        return new OrderQuery(mode == 0, provider);
    }
}
