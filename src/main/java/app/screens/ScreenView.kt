package app.screens

/** A screen that shows a state. */
interface ScreenView
