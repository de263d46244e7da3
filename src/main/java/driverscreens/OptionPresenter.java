package driverscreens;

import java.util.Optional;

/** A driver screen whose chosen option, if any, is read when it closes. */
public class OptionPresenter {
    public Optional<Object> option = Optional.empty();
}
