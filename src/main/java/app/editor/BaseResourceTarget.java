/*
 * Deprecated abstract Glide Target with no members, so concrete subclasses implement every Target
 * method themselves.
 */
package app.editor;

import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class BaseResourceTarget<ResourceT> implements Target<ResourceT> {
}
