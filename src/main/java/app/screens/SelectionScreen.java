package app.screens;

import java.util.function.BiConsumer;

/** A screen with a list to pick from; a pick goes to onItemSelected with the list's context. */
public class SelectionScreen {
    public BiConsumer onItemSelected;
}
