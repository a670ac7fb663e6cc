/*
 * Forwards each OkHttp logging interceptor message to the OkHttp platform logger with level 4.
 */
package app.editor;

import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LogListener
  implements HttpLoggingInterceptor.Logger
{
  @Override
  public void log(String message) {
    Platform.get().log(message, 4, null);
  }
}
