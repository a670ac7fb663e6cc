/*
 * Combines the CoroutineNodeBase implementation with the CoroutineNodeHandle interface as one
 * abstract base type.
 */
package app.editor

abstract class AbstractCoroutineNode : CoroutineNodeBase(), CoroutineNodeHandle
