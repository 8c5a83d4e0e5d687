package app.vip.event

/**
 * Posted on the event bus, keyed by this class's name, when the VIP promotion dialog closes;
 * it carries no data.
 */
class SubscribeEvent
