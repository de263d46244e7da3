package util

/** The app's component factory, cached by AndroidUtils. */
interface ComponentFactory
