package fenreria.tracker;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import ads.Utils;

/**
 * Reads the pending trackers saved by saveFailedTrackers so they survive a restart.
 */
public class FailedTrackerLoader implements fh.o_2<String[]> {

    public final TrackerManager manager;

    public FailedTrackerLoader(TrackerManager manager) {
        this.manager = manager;
    }

    @Override
    public void d(fh.n_2<String[]> emitter) {
        AdsSdk sdk = AdsSdk.Holder.INSTANCE;
        Context appContext = sdk.application;

        // array stays null if there is no application, no file, a read error or a parse error. In
        // each case e.c is still called without a value.
        String[] array = null;

        if (appContext != null) {
            String content = null;

            try {
                StringBuilder builder = new StringBuilder();
                String name = "fenreria.report_failed_trackers";

                InputStream inputStream = appContext.openFileInput(name);
                if (inputStream != null) {
                    InputStreamReader inputreader = new InputStreamReader(inputStream);
                    BufferedReader buffreader = new BufferedReader(inputreader);

                    String temp;
                    do {
                        temp = buffreader.readLine();
                        if (temp == null) break;

                        // Line breaks are dropped; the lines are joined with no separator.
                        builder.append(temp);
                    } while (true);

                    inputStream.close();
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
                // Configured the same way as the writer in TrackerManager.saveFailedTrackers.
                cc.j_2 gsonBuilder = new cc.j_2();
                gsonBuilder.c = cc.b_2.LOWER_CASE_WITH_UNDERSCORES;
                cc.i_2 gson = gsonBuilder.a();

                try {
                    Object obj = gson.e(content, String[].class);
                    array = (String[]) Utils.wrap(String[].class).cast(obj);
                } catch (cc.w_2 e) {}
            }
        }

        if (array != null) {
            ((sh.e_2.a_2) emitter).b(array);
        }
        ((sh.e_2.a_2) emitter).c();
    }
}
