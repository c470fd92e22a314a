package app.core

/** The settings store under the name the Kotlin callers use. */
typealias AppCnfSpHelper = AppConfig
