package app.editor;

/**
 * Adds no members to ResourceTarget and is marked deprecated, so new targets can implement
 * ResourceTarget directly.
 */
@Deprecated
public abstract class BaseResourceTarget<ResourceT> implements ResourceTarget<ResourceT> {
}
