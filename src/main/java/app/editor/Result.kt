/*
 * Stores either a success value or a Failure carrying an exception in one untyped field. Callers
 * tell the two apart by checking whether the value is a Failure.
 */
package app.editor

import java.io.Serializable

/**
 * T is only a type marker, and the stored value is never checked against it.
 */
class Result<out T>(
  @JvmField
  val value: Any?
) : Serializable {

  override fun equals(other: Any?): Boolean = other is Result<*> && value == other.value

  /**
   * A null success value hashes to 0 through the null-safe hashCode extension.
   */
  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String =
    if (value is Failure) value.toString() // "Failure($exception)"
    else "Success($value)"

  companion object {
    // The exception held by a failure value, or null for any other value
    @JvmStatic
    fun exceptionOrNull(value: Any?): Throwable? = if (value is Failure) value.exception else null
  }


  /**
   * Failure is not a subtype of Result, so a failure is detected by testing value, not the Result
   * itself.
   */
  class Failure(
    @JvmField
    val exception: Throwable
  ) : Serializable {
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
  }
}
