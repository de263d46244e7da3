package app.widgets;

/** One value of a widget (text, icon, visibility): app.binding.LiveValue under the name the widgets import. */
public final class Property extends app.binding.LiveValue {
}
