/*
 * Reads the saved JSON array of failed tracker URLs from the app's private file storage, emits it
 * once and then completes. TrackerManager's constructor subscribes to it on the IO scheduler and
 * passes the array to ValidTrackerUrlConsumer. A missing application context, a missing file, an
 * IO error or malformed JSON each lead to onComplete with no item.
 */
package fenreria.tracker;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;


public class FailedTrackerLoader implements ObservableOnSubscribe<String[]> {

    public final TrackerManager manager;

    public FailedTrackerLoader(TrackerManager manager) {
        this.manager = manager;
    }

    @Override
    public void subscribe(ObservableEmitter<String[]> emitter) {
        AdsSdk sdk = AdsSdk.Holder.INSTANCE;
        Context appContext = sdk.application;

        // Stays null on every failure path, which turns into a completion with no item.
        String[] array = null;

        if (appContext != null) {
            String content = null;

            try {
                StringBuilder builder = new StringBuilder();
                // This is the same file name that TrackerManager.saveFailedTrackers writes.
                String name = "fenreria.report_failed_trackers";

                InputStream inputStream = appContext.openFileInput(name);
                if (inputStream != null) {
                    try {
                        InputStreamReader inputreader = new InputStreamReader(inputStream);
                        BufferedReader buffreader = new BufferedReader(inputreader);

                        String temp;
                        // Lines are joined with no separator. This loses nothing, because Gson's
                        // toJson in saveFailedTrackers writes compact JSON on a single line.
                        do {
                            temp = buffreader.readLine();
                            if (temp == null) break;

                            builder.append(temp);
                        } while (true);
                    } finally {
                        inputStream.close();
                    }
                }

                content = builder.toString();
            } catch (FileNotFoundException e) {
                Log.e(
                    "SerializeObject",
                    "FileNot Found in ReadSettings filename = " + "fenreria.report_failed_trackers"
                );
            } catch (IOException e) {
                Log.e(
                    "SerializeObject",
                    "IO Error in ReadSettings filename = " + "fenreria.report_failed_trackers"
                );
            }

            if (content != null) {
                // This is the same Gson setup the writer uses.
                Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

                try {
                    // An empty file or the JSON text null gives a null array, so nothing is
                    // emitted.
                    array = gson.fromJson(content, String[].class);
                } catch (JsonSyntaxException e) {}
            }
        }

        if (array != null) {
            emitter.onNext(array);
        }
        emitter.onComplete();
    }
}
