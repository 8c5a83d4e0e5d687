package app.chatevent

/** Posted on the event bus under its class name when a question is sent and its answer row shown. */
class ChatExposeEvent
