package messages;

import java.util.ArrayList;

/** A server answer that carries a list. */
public class ListResponse {
    public ArrayList items;
}
