/*
 * Declares EmptyHolder, a class with no members or state.
 */
package app.editor

class EmptyHolder
