package com.pelnemex.common.business.builder

/**
 * Support-module options: a product id that replaces the global one when non-empty.
 */
class SupportBuilder {
    var proId: String = ""
}
