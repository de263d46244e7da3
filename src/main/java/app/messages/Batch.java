package app.messages;

import java.util.ArrayList;

/**
 * A batch of items; items is null when the batch carried none.
 */
public final class Batch {
    public ArrayList items;
}
