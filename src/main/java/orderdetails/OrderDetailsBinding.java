package orderdetails;

import binding.CaptchaListener;
import binding.CaptchaPlatform;
import binding.ListBinding;
import binding.NetworkStateProvider;
import binding.ScreenBinding;
import binding.StatusTextBinding;
import binding.TextBinding;
import binding.ToggleView;

import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;

import java.util.function.Function;

/**
 * The order details screen's model (OrderDetailsPresenter.createViewModel sets the parts it finds
 * through app.mapping.SwitchFunction); the cancel button is the screen's own, the back button and
 * the loading switch have no view of their own on it.
 */
public final class OrderDetailsBinding extends ScreenBinding {
    public final CaptchaListener exitButton = new CaptchaListener(this, view -> null);
    public final CaptchaListener cancelButton = new CaptchaListener(this, view -> ((DriverRecentOrderActivity) view).orderCancel.getValue());
    public final ToggleView loadingToggle = new ToggleView(this, view -> null);
    public TextBinding titleText;
    public TextBinding stopsText;
    public StatusTextBinding locationText;
    public ToggleView detailsToggle;
    public ListBinding rowsView;
    public TextBinding infoVisible;
    public CaptchaPlatform avatarView;
    public CaptchaListener callButton;
    public CaptchaListener messageButton;
    public ToggleView shareToggle;
    public TextBinding nameText;
    public TextBinding placeholderText;
    public TextBinding distanceText;
    public NetworkStateProvider rowsList;
    /** The order shown (OrderDetailsStates). */
    public app.trip.OrderTrip trip;

    public OrderDetailsBinding(OrderDetailsPresenter owner) {
        super(owner);
    }

    @Override
    public ToggleView createToggle(Function factory) {
        return new ToggleView(this, factory);
    }
}
