package app.input

/**
 * Declares an empty class with no members or behavior.
 */
class Placeholder
