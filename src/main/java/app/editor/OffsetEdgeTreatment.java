package app.editor;

import androidx.annotation.NonNull;

/**
 * Edge treatment that delegates to another one, shifting the edge center by a fixed offset.
 */

public final class OffsetEdgeTreatment extends EdgeTreatment {
  public final EdgeTreatment delegate;
  public final float offset;

  public OffsetEdgeTreatment(@NonNull EdgeTreatment delegate, float offset) {
    this.delegate = delegate;
    this.offset = offset;
  }

  @Override
  public boolean isClosed() {
    return delegate.isClosed();
  }

  @Override
  public void getEdgePath(float length, float center, float interpolation, @NonNull ShapePath path) {
    // Subtracting moves the delegate's feature toward the start of the edge: with center 50 and
    // offset 10 it is drawn at 40.
    delegate.getEdgePath(length, center - offset, interpolation, path);
  }
}
