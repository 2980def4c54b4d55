/*
 * Runnable with two jobs chosen by the constructor. Mode 0 fires a GET at a given URL and discards
 * the response. Mode 1 fetches a JSON reply from a lookup server, stores its countryCode in lower
 * case as the requester's apiKey, then builds the ad request body and passes it to AdError2's
 * sendRequest. If any step of the lookup fails, the request is still built and sent, with an empty
 * country value, so ad loading goes on without the lookup.
 */
package ads.remote;

import service.AdError2;
import ads.interstitial.AppHolder;
import com.antivirusmaster.oneboostcleaner.R;

import app.AdRequester.RequestCallbackImpl;
import app.listener.RequestCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class CountryLookupTask implements Runnable {

  /**
   * Holds a URL string in mode 0 and a callback in mode 1; run casts it by mode, so the two always
   * have to match.
   */
  public final Object payload;

  // 0: request the given URL
  // 1: look up the country code
  public final int mode;

  public CountryLookupTask(String url) {
    this.mode = 0;
    this.payload = url;
  }

  public CountryLookupTask(RequestCallback callback) {
    this.mode = 1;
    this.payload = callback;
  }

  @Override
  public void run() {
    // Any mode other than 0 takes the lookup path.
    switch (mode) {
      case 0:
        try {
          URL url = new URL((String) payload);
          HttpURLConnection connection = (HttpURLConnection) url.openConnection();
          connection.setRequestMethod("GET");
          // Calling getResponseCode is what sends the GET; the status is not used.
          connection.getResponseCode();
          connection.disconnect();
        } catch (IOException e) {
          e.printStackTrace();
        }
        break;
      default:
        try {
          // The lookup host is a setting (R.string.ads_geo_server), by default this machine.
          URL url = new URL(AppHolder.application.getString(R.string.ads_geo_server) + "/json");
          HttpURLConnection connection = (HttpURLConnection) url.openConnection();
          // Only the connect timeout is set, at 10 seconds.
          connection.setConnectTimeout(10000);
          InputStream input = connection.getInputStream();

          String json = readStream(input);
          JSONObject jsonObject = new JSONObject(json);
          String country_code = jsonObject.getString("countryCode");
          // The callback must be a RequestCallbackImpl, since its requester, context, ad type and
          // unit id all feed the request body.
          RequestCallbackImpl requestCallback = (RequestCallbackImpl) payload;
          requestCallback.requester.apiKey = country_code.toLowerCase();

          AdError2.getInstance()
              .sendRequest(requestCallback.requester.buildRequestBody(requestCallback.context, requestCallback.adType,
                  requestCallback.adUnitId, requestCallback.requester.apiKey), requestCallback.callback);
        } catch (Exception e) {
          e.printStackTrace();

          RequestCallbackImpl requestCallback = (RequestCallbackImpl) payload;
          e.getMessage();
          AdError2.getInstance()
              .sendRequest(requestCallback.requester.buildRequestBody(requestCallback.context, requestCallback.adType,
                  requestCallback.adUnitId, ""), requestCallback.callback);
        }
        break;
    }
  }

  /**
   * Joins lines without separators, always closes the stream, and wraps read failures in
   * RuntimeException, which run's Exception handler catches.
   */
  public String readStream(InputStream is) {
    try {
      InputStreamReader reader = new InputStreamReader(is);
      BufferedReader rd = new BufferedReader(reader);
      StringBuilder sb = new StringBuilder();
      String line;

      while ((line = rd.readLine()) != null) {
        sb.append(line);
      }
      String result = sb.toString();
      rd.close();
      reader.close();
      return result;
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      try {
        is.close();
      } catch (IOException e) {
        e.printStackTrace();
      }

    }
  }
}
