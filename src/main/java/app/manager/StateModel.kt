package app.manager

/** A state that a screen or dialog shows. */
class StateModel
