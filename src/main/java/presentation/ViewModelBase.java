package presentation;

import widgets.ViewModel;
import widgets.ViewModelOwner;

/** A screen model that knows its owner. */
public class ViewModelBase extends ViewModel {
    public final ViewModelOwner owner;

    public ViewModelBase(ViewModelOwner owner) {
        this.owner = owner;
    }
}
