/*
 * A callable member descriptor whose configure call returns a PipelineBuilder.
 */
package app.editor;

import java.util.List;

public interface PipelineBuilder extends CallableMemberDescriptor {
    PipelineBuilder configure(KotlinType type, List<TypeProjection> stages, KotlinType engine, Pair<Annotations.Key<?>, ?> options);
}
