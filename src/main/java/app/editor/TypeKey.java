/*
 * A value key that pairs a class with a nullability flag. Two keys are equal only when both the
 * class and the flag match, and the hash is built from the same two fields.
 */
package app.editor;

public class TypeKey {

  public final Class<?> type;

  public final boolean nullable;

  public TypeKey(Class<?> type, boolean nullable, Marker2 unused) {
    this.type = type;
    this.nullable = nullable;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof TypeKey) {
      TypeKey other = (TypeKey) obj;
      return other.type.equals(type) && other.nullable == nullable;
    }

    return false;
  }

  @Override
  public int hashCode() {
    // The type hash is XORed with 1000003 and multiplied by 1000003, then XORed with the boolean's
    // hash, so equal keys always get equal hashes.
    return ((type.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(nullable).hashCode();
  }
}
