package config

/**
 * Options of the vendor's statistics; the app leaves them all at their defaults.
 */
class AnalyticsOptions
