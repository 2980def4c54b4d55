/*
 * Runnable that POSTs an encoded request body to a cross-promotion endpoint and turns the reply's
 * JSON array into AppResult entries. run opens the connection, writeRequest XORs the body with a
 * repeating key and Base64-encodes it, and parseAds reads and converts the reply. Every outcome is
 * posted through the handler, so the callback runs on the handler's thread. A non-empty list
 * reaches onSuccess through UiTask, while an empty list, a non-200 status or any exception reaches
 * onFailure.
 */
package ads.remote;

import android.os.Handler;
import android.util.Base64;

import ads.interstitial.AppHolder;
import app.AppResult;
import com.antivirusmaster.oneboostcleaner.R;
import app.listener.LoadCallback;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AdFetcher implements Runnable {

  public final String requestBody;
  public final LoadCallback callback;
  public final Handler handler;

  public AdFetcher(String body, LoadCallback callback, Handler handler) {
    this.requestBody = body;
    this.callback = callback;
    this.handler = handler;
  }

  /**
   * Joins all lines without separators, always closes the input, and keeps only entries for which
   * fromJson returns non-null; read or JSON errors are printed and rethrown, so run reports them
   * as failures.
   */
  public final List<AppResult> parseAds(InputStream input) throws Exception {
    ArrayList<AppResult> ads = new ArrayList<>();
    String jsonString = null;
    try {
      InputStreamReader reader = new InputStreamReader(input);
      BufferedReader rd = new BufferedReader(reader);
      StringBuilder sb = new StringBuilder();
      String line;

      while ((line = rd.readLine()) != null) {
        sb.append(line);
      }
      jsonString = sb.toString();
      rd.close();
      reader.close();
    } catch (IOException e) {
      e.printStackTrace();
      throw e;
    } finally {
      closeQuietly(input);
    }
    if (jsonString == null) {
      return ads;
    }
    try {
      JSONArray arr = new JSONArray(jsonString);
      int i = 0;
      while (i < arr.length()) {
        AppResult api = AppResult.fromJson(arr.getJSONObject(i));
        if (api != null) {
          ads.add(api);
        }
        i++;
      }
    } catch (Exception e) {
      e.printStackTrace();
      throw e;
    }
    return ads;
  }

  public final void closeQuietly(Closeable input) {
    try {
      input.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The key repeats: character i uses key character i % keyLength, so with a 3-character key the
   * fourth character reuses the first. The output stream is closed here, so the body can be
   * written only once per connection.
   */
  public final void writeRequest(OutputStream output, String requestBody) throws IOException {
    try {
      if (requestBody != null) {
        try {
          // XOR the body with the key, then send it Base64-encoded
          char[] KEY = "XOR_KEY_PLACEHOLDER".toCharArray();

          char[] dataChar = requestBody.toCharArray();
          int dataLength = dataChar.length;
          int keyLength = KEY.length;
          char[] dataOut = new char[dataLength];

          for (int i = 0; i < dataLength; i++) {
            dataOut[i] = (char) (dataChar[i] ^ KEY[i % keyLength]);
          }

          requestBody = new String(dataOut);
        } catch (Exception e) {
          requestBody = null;
        }
      }
      byte[] encoded = null;
      try {
        // Base64.DEFAULT wraps the encoded text into lines, which the text/plain request carries
        // as is.
        encoded = Base64.encode(requestBody.getBytes("UTF-8"), Base64.DEFAULT);
      } catch (UnsupportedEncodingException e) {
        // UTF-8 is always available
      }
      output.write(encoded);
      output.flush();
      output.close();
    } catch (IOException e) {
      e.printStackTrace();
      throw e;
    }
  }

  /**
   * Posting keeps onFailure on the handler's thread, like the success path.
   */
  public final void reportError(String error) {
    handler.post(() -> {
      callback.onFailure(error);
    });
  }

  @Override
  public void run() {
    OutputStream output = null;
    HttpURLConnection connection = null;
    String address = null;
    // A failure while reading the setting, building the URL or opening the connection leaves
    // connection null, reported as "Can't connect to" plus the address.
    try {
      // The ad server is a setting (R.string.ads_crosspromo_server), by default this machine.
      address = AppHolder.application.getString(R.string.ads_crosspromo_server) + "/api/mobile/v1";
      URL url = new URL(address);
      connection = (HttpURLConnection) url.openConnection();
      connection.setRequestMethod("POST");
      connection.setRequestProperty("Content-Type", "text/plain");
      connection.setRequestProperty("Accept", "*/*");
      connection.setDoOutput(true);
    } catch (Exception e) {
      connection = null;
    }
    if (connection == null) {
      reportError("Can't connect to " + address);
    } else {
      try {
        output = connection.getOutputStream();
        writeRequest(output, requestBody);
        // getResponseCode sends the written request and waits for the reply; only exactly 200
        // counts as success.
        if (connection.getResponseCode() == 200) {
          List<AppResult> ads = parseAds(connection.getInputStream());
          if (!ads.isEmpty()) {
            handler.post(new UiTask(this, ads));
          } else {
            handler.post(() -> {
              callback.onFailure("Ads is empty");
            });
          }
        } else {
          reportError("ResponseCode = " + connection.getResponseCode());
        }
      } catch (Exception e) {
        reportError(e.getMessage());
      } finally {
        // Cleanup runs on every outcome once a connection exists.
        connection.disconnect();
        closeQuietly(output);
      }
    }
  }
}
