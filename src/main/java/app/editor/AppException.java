/*
 * Checked exception that carries a message and, optionally, the exception that caused it.
 */
package app.editor;

public class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Exception exception) {
        super(message, exception);
    }
}
