package app.stream

/**
 * Plain ArkRequest subtype that adds no behaviour of its own.
 */
class ArkRequestBasic : ArkRequest()
