package models

/** The account part of the app config. */
typealias PackageItem = config.AdUnitConfig
