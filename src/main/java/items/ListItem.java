package items;

/**
 * One item of a list signal.
 */
public class ListItem {
}
