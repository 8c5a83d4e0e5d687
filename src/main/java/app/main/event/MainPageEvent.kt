package app.main.event

/** Event-bus key, by class name: MainActivity goes back to its chat tab. */
class MainPageEvent
