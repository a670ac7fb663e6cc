/*
 * Extends Error, so catch blocks for Exception do not catch it.
 */
package app.editor

class PreconditionError(message: String) : Error(message)
