/*
 * Receives the outcome of an OkHttp Call: an IOException on failure, or the Response.
 */
package app.editor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface HttpCallback {
  void onFailure(Call call, IOException ex);
  void onResponse(Call call, Response response) throws IOException;
}
