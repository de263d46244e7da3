package state;

/**
 * What a view model is built in: the screen it belongs to.
 */
public class ViewModelContext {
}
