/*
 * Groups the bindable properties of the finished-order screen on top of the progress view model;
 * each field starts null until assigned, since the constructor only passes the owner to its
 * parent.
 */
package app.order;

import app.binding.ButtonProperty;
import app.binding.ImageTextProperty;
import app.binding.RatingProperty;
import app.binding.TextProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Finished order with rating (type 6). */
public class OrderViewModel extends ProgressViewModel {
    public TextProperty summary;
    public RatingProperty paymentStatus;
    public TextProperty comment;
    public ImageTextProperty paymentMethod;
    public RatingProperty rating;
    public ButtonProperty submitButton;

    public OrderViewModel(BaseCoordinator owner) {
        super(owner);
    }
}
