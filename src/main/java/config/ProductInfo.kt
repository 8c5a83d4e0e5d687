package config

/**
 * The product the statistics are counted for.
 */
class ProductInfo(val proId: String?)
