package screens;

import loading.ProgressPresenter;

import properties.PropertyModel;
import properties.PropertyOwner;

/** A screen's model with its progress message. */
public class ScreenModel extends PropertyModel {
    public final ProgressPresenter progress = new ProgressPresenter();

    public ScreenModel(PropertyOwner owner) {
        super(owner);
    }
}
