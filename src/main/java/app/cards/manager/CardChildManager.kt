package app.cards.manager

import app.manager.ChildManager

/** The card flow's child pages (the 3-D Secure page). */
class CardChildManager(host: Host, logger: Logger) : ChildManager(host, logger)
