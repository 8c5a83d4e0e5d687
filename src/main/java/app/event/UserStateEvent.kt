package app.event

/** Event-bus key, by class name: the user's login or VIP state changed, so MainActivity rebinds its pages. */
class UserStateEvent
