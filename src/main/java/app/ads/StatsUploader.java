/*
 * Uploads log events as a gzip-compressed JSON body to a signed URL, either straight away through
 * uploadEvents or later from stored batches. saveEvents runs on the single-thread executor and
 * appends one JSON object per line to the disk log file; when that write fails, it appends to an
 * in-memory buffer instead. Once the file or the buffer passes 10240, it is committed or flushed,
 * and uploadStoredEvents queues one UploadFileTask per pending memory entry and per disk upload
 * file. A failed direct upload saves its events through saveEvents. A failed file upload is
 * retained for resume, and a successful one is deleted. Every static entry point logs and returns
 * while instance is null.
 */
package app.ads;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import fenreria.tracker.AdsSdk;
import fenreria.tracker.UrlSigner;
import fenreria.tracker.UserIdStore;

public class StatsUploader {
  /**
   * Shared singleton read by every static method; no code in this class assigns it, so it has to
   * be set from outside before any upload or save can happen.
   */
  public static StatsUploader instance;

  /**
   * Same check as isInitialized but without the error log.
   */
  public static boolean isReady() {
    return instance != null;
  }

  public static boolean isInitialized() {
    if (instance == null) {
      Log.e("Bannerkit", "Stats not initialized.");
      return false;
    }
    return true;
  }

  public final StatsConfig config;
  public final DiskLogStore storage;
  public final TwoLevelCache cache;
  /**
   * Serial executor: saveEvents batches and the directory scan of uploadStoredEvents run one at a
   * time in submission order, so appends to the log file never interleave.
   */
  public final ExecutorService singleExecutor;
  /**
   * Cached pool: each upload task gets its own thread, so several uploads can be in flight at
   * once.
   */
  public final ExecutorService uploadExecutor;

  /**
   * Every use in this class casts the config to UrlSigner, so an implementation that is not a
   * UrlSigner throws ClassCastException; uploadStoredEvents lets that escape, while the upload
   * tasks catch it.
   */
  public interface StatsConfig  {
    String buildSignedUrl(String path);
  }
  /**
   * Copies the events into a new array before queuing, so later writes to the caller's array slots
   * do not reach the task; the upload skips the disk entirely unless it fails.
   */
  public static void uploadEvents(final BaseLogEvent[] events) {
    if (!isInitialized()) {
      return;
    }
    final List<BaseLogEvent> list = new ArrayList<>();
    for (BaseLogEvent item : events) {
      list.add(item);
    }
    instance.uploadExecutor.execute(new UploadEventsTask(instance.config, list.toArray(new BaseLogEvent[0])));
  }

  /**
   * The loop runs later on the single executor, so it reads the array at that time, not at call
   * time, and it rechecks isInitialized for each event.
   */
  public static void saveEvents(final BaseLogEvent[] events) {
    if (!isInitialized()) {
      return;
    }
    instance.singleExecutor.execute(new Runnable() {
      @Override
      public void run() {
        for (BaseLogEvent item : events) {
          if (!isInitialized()) {
            continue;
          }
          String log;
          try {
            // An event whose toJson throws is logged and dropped; it is neither written to disk
            // nor kept in memory.
            log = item.toJson().toString();
          } catch (Exception e) {
            Log.e("Stats", "saveEvents, toJson failed: " + e.getMessage());
            continue;
          }
          DiskLogStore store = instance.storage;
          boolean disk = false;
          if (store.directory == null) {
            Log.e("Stats DiskLog", "insertLog error: mStorePath is null");
          } else {
            File file = new File(store.storeFile);
            // roll the log file over for upload once it passes 10 KB
            if (file.exists() && file.length() > 10240L) {
              String.format("%s length is %d > %d, startUpload", file.getName(),
                      Long.valueOf(file.length()), Long.valueOf(10240L));
              store.commitStoreFiles();
              // This call runs on the single executor itself, so its directory scan is queued
              // behind the current batch and starts only after every event in this batch has been
              // handled.
              uploadStoredEvents();
            }
            boolean fileReady = true;
            // If a directory occupies the path, createNewFile returns false, so this event goes to
            // the memory buffer instead.
            if (!file.exists() || file.isDirectory()) {
              try {
                fileReady = file.createNewFile();
              } catch (IOException e) {
                e.printStackTrace();
                fileReady = false;
              }
            }
            if (fileReady) {
              FileOutputStream stream = null;
              try {
                stream = new FileOutputStream(file, true);
                OutputStreamWriter writer = new OutputStreamWriter(stream);
                // A newline goes before every event except the first, so the file holds one JSON
                // document per line, which UploadFileTask later splits on "\n".
                if (file.length() != 0L) {
                  writer.write("\n");
                }
                writer.write(log);
                writer.flush();
                writer.close();
                disk = true;
              } catch (IOException e) {
                Log.e("Stats DiskLog", e.getMessage());
              } finally {
                if (stream != null) {
                  try {
                    stream.close();
                  } catch (IOException e) {
                    Log.e("Stats DiskLog", e.getMessage());
                  }
                }
              }
            }
          }
          if (!disk) {
            Log.e("Stats", "disk log cache insert error");
            // keep the event in memory when the disk log cannot be written
            TwoLevelCache memoryCache = instance.cache;
            // Locks the cache so that concurrent users of the same buffer see consistent contents.
            // The size check comes before the append, so the buffer can pass 10240 characters by
            // up to one event before the next call flushes it.
            synchronized (memoryCache) {
              if (memoryCache.buffer.length() > 10240) {
                memoryCache.flushBuffer();
                uploadStoredEvents();
              }
              if (memoryCache.buffer.length() > 0) {
                memoryCache.buffer.append("\n");
              }
              memoryCache.buffer.append(log);
            }
          }
        }
      }
    });
  }

  /**
   * Returns without queuing anything when config is null or the URL signed for a null payload is
   * empty. Memory entries are queued on the calling thread; disk files are listed later on the
   * single executor.
   */
  public static void uploadStoredEvents() {
    if (!isInitialized()) {
      return;
    }
    if (instance.config == null || TextUtils.isEmpty(((UrlSigner)instance.config).buildSignedUrl(null))) {
      Log.e("Stats", "startUpload, request url is empty.");
      return;
    }

    TwoLevelCache memoryCache = instance.cache;
    List<String> cachedNames = new ArrayList<>();
    // The pending names are copied into a list first, so the enumeration finishes before any
    // upload task is queued against the cache.
    Enumeration<String> keys = memoryCache.pending.keys();
    while (keys.hasMoreElements()) {
      cachedNames.add(keys.nextElement());
    }
    for (String filename : cachedNames) {
      instance.uploadExecutor.execute(new UploadFileTask(instance.config, instance.cache, filename));
    }

    instance.singleExecutor.execute(new Runnable() {
      @Override
      public void run() {
        DiskLogStore store = instance.storage;
        List<String> fileNames = new ArrayList<>();
        if (store.directory != null) {
          File dir = new File(store.directory);
          if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
              for (File file : files) {
                // Only names that start with "upload" and do not end in ".tmp" are sent; for
                // example, upload_1 is queued, while upload_1.tmp and stats.log are not.
                if (file.getName().startsWith("upload") && !file.getName().endsWith(".tmp")) {
                  fileNames.add(file.getName());
                }
              }
            }
          }
        }
        for (String filename : fileNames) {
          // Disk files use storage as their EventStore, while the earlier memory tasks use cache,
          // so each task deletes or retains its file in the store it came from.
          instance.uploadExecutor.execute(new UploadFileTask(instance.config, instance.storage, filename));
        }
      }
    });
  }

  /**
   * Sends one batch of events directly, and on any failure hands the whole batch to saveEvents so
   * it goes out later as part of a file upload.
   */
  public static class UploadEventsTask implements Runnable {
    public final StatsConfig config;
    public final BaseLogEvent[] events;

    public UploadEventsTask(StatsConfig cfg, BaseLogEvent[] items) {
      this.config = cfg;
      this.events = items;
    }

    @Override
    public void run() {
      try {
        // An empty batch returns without sending a request or saving anything.
        if (events.length == 0) {
          return;
        }

        List<JsonElement> list = new LinkedList<>();

        // Events whose toJson throws are left out of the body; on failure saveEvents gets the full
        // array and skips only events whose toJson throws again.
        for (BaseLogEvent event : events) {
          try {
            JsonElement object = event.toJson();
            list.add(object);
          } catch (Exception e) {
            // Ignore exception, continue to next item.
          }
        }

        String param = buildPayload(config, list.toArray(new JsonElement[0]));
        // gzip returns null when compression throws; the raw bytes are then sent and no
        // Content-Encoding header is added.
        byte[] zip = gzip(param.getBytes());
        // The URL is signed over the JSON payload string itself, so it is built after the payload
        // and must use the same string that is sent.
        String url = ((UrlSigner)config).buildSignedUrl(param);

        HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("Accept", "*/*");
            headers.put("Accept-Encoding", "gzip");
            headers.put("Content-Type", "application/json;charset=UTF-8");

        ByteArrayInputStream input;
        if (zip != null) {
          input = new ByteArrayInputStream(zip);
          headers.put("Content-Encoding", "gzip");
        } else {
          input = new ByteArrayInputStream(param.getBytes());
        }

        HttpRequest.HttpRequestConfig requestConfig = new HttpRequest.HttpRequestConfig(null);
        requestConfig.method = 1;
        requestConfig.connectTimeout = 10000;
        requestConfig.readTimeout = 20000;
        requestConfig.url = url;
        requestConfig.proxy = null;
        requestConfig.headers = headers;
        requestConfig.inputStream = input;
        // each request gets a unique id
        synchronized (HttpRequest.class) {
          requestConfig.id = HttpRequest.nextId++;
        }
        HttpRequest request = new HttpRequest(null);
        request.config = requestConfig;
        HttpRequest.HttpResponse<String> response = request.fetchString();
        // Any code other than 200, including other 2xx codes, counts as a failure and sends the
        // events back through saveEvents.
        if (response.code != 200) {
          //save to disk
          saveEvents(events);

          Log.e("Stats", "UploadStats, upload failed: " + response.code + ", " + "saveEvents2Store.");
        }
      } catch (Exception e) {
        //save to disk
        saveEvents(events);

        Log.e("Stats", "UploadStats, upload failed: " + e.getMessage() + ", " + "saveEvents2Store.");
      }
    }
  }

  /**
   * Uploads one stored batch named fileName from the given store, then deletes it on a 200
   * response or retains it for resume on any other code or exception.
   */
  public static class UploadFileTask implements Runnable {
    public final String fileName;
    public final StatsConfig config;
    public final EventStore store;

    public UploadFileTask(StatsConfig cfg, EventStore store, String fileName) {
      this.config = cfg;
      this.store = store;
      this.fileName = fileName;
    }

    @Override
    public void run() {
      // Marked before reading; when readFile returns null, the task returns without deleting or
      // retaining the name.
      store.markUploading(fileName);
      try {
        String fileData = store.readFile(fileName);
        if (fileData == null) {
          return;
        }
        // Lines that fail to parse are dropped silently; for example, a three-line file whose
        // middle line is cut off sends two events.
        String[] items = fileData.split("\n");
        List<JsonElement> list = new LinkedList<>();

        for (String item : items) {
          try {
            JsonElement object = com.google.gson.JsonParser.parseString(item);
            list.add(object);
          } catch (Exception e) {
            // Ignore exception, continue to next item.
          }
        }

        String param = buildPayload(config, list.toArray(new JsonElement[0]));
        byte[] zip = gzip(param.getBytes());
        String url = ((UrlSigner)config).buildSignedUrl(param);

        HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("Accept", "*/*");
            headers.put("Accept-Encoding", "gzip");
            headers.put("Content-Type", "application/json;charset=UTF-8");

        ByteArrayInputStream input;
        if (zip != null) {
          input = new ByteArrayInputStream(zip);
          headers.put("Content-Encoding", "gzip");
        } else {
          input = new ByteArrayInputStream(param.getBytes());
        }

        HttpRequest.HttpRequestConfig requestConfig = new HttpRequest.HttpRequestConfig(null);
        requestConfig.method = 1;
        requestConfig.connectTimeout = 10000;
        requestConfig.readTimeout = 20000;
        requestConfig.url = url;
        requestConfig.proxy = null;
        requestConfig.headers = headers;
        requestConfig.inputStream = input;
        // each request gets a unique id
        synchronized (HttpRequest.class) {
          requestConfig.id = HttpRequest.nextId++;
        }
        HttpRequest request = new HttpRequest(null);
        request.config = requestConfig;
        HttpRequest.HttpResponse<String> response = request.fetchString();

        if (response.code == 200) {
          //delete filename
          store.deleteFile(this.fileName);
        } else {
          boolean resumeState = store.retainForResume(fileName);
          Log.e("Stats", fileName + ", upload failed: " + response.code + response.body + ", " + "resume file name: " + resumeState);
        }
      } catch (Exception e) {
        boolean resumeState = store.retainForResume(fileName);
        Log.e("Stats", fileName + ", upload failed: " + e.getMessage() + ", " + "resume file name: " + resumeState);
      }
    }
  }

  /**
   * Operations an upload task needs from its source. Both the disk store and the memory cache are
   * passed as one.
   */
  public interface EventStore {
    boolean retainForResume(String filename);
    boolean markUploading(String filename);
    String readFile(String filename);
    boolean deleteFile(String filename);
  }

  public StatsUploader(Context context, StatsConfig cfg) {
    config = cfg;

    String separator = File.separator;
    File storeDir = new File(context.getFilesDir() + separator + "Stats");
    String statsDir = null;
    boolean dirReady = true;
    // If Stats exists as a plain file, mkdirs fails, dirReady becomes false and statsDir stays
    // null, and that null is what DiskLogStore receives.
    if (!storeDir.exists() || !storeDir.isDirectory()) {
      if (storeDir.mkdirs()) {
        storeDir.setReadable(true, false);
        storeDir.setExecutable(true, false);
      } else {
        dirReady = false;
      }
    }
    if (dirReady) {
      // The external-cache branch is reached only when the internal directory vanished after the
      // checks above, since an existing directory and a successful mkdirs both make exists() true
      // here.
      if (storeDir.exists()) {
        statsDir = storeDir.getAbsolutePath();
      } else {
        // fall back to the external cache directory
        storeDir = new File(context.getExternalCacheDir() + separator + "Stats");
        if (storeDir.exists() && storeDir.isDirectory()) {
          statsDir = storeDir.getAbsolutePath();
        } else if (storeDir.mkdirs()) {
          storeDir.setReadable(true, false);
          storeDir.setExecutable(true, false);
          statsDir = storeDir.getAbsolutePath();
        }
      }
    }
    // in-memory fallback for events that cannot be written to disk
    cache = new TwoLevelCache();

    AdsSdk sdk = AdsSdk.Holder.INSTANCE;
    // The process name is looked up once and cached on the SDK holder: from
    // Application.getProcessName on API 28 and later, otherwise from the first line of
    // /proc/<pid>/cmdline; a read failure leaves it null.
    if (sdk.processName == null) {
      String name = null;
      if (Build.VERSION.SDK_INT >= 28) {
        name = Application.getProcessName();
      } else {
        try {
          File cmdline = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
          BufferedReader reader = new BufferedReader(new FileReader(cmdline));
          String line = reader.readLine().trim();
          reader.close();
          name = line;
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      sdk.processName = name;
    }
    String processName = sdk.processName;
    if (processName == null) {
      // the value read here is not used
      try {
        File cmdline = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
        BufferedReader reader = new BufferedReader(new FileReader(cmdline));
        reader.readLine().trim();
        reader.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // True only when the process name equals the package name, as in the app's default process; a
    // null name gives false.
    boolean equals = TextUtils.equals(processName, context.getPackageName());
    // disk log store
    storage = new DiskLogStore(equals, processName, statsDir);

    singleExecutor = Executors.newSingleThreadExecutor();
    uploadExecutor = Executors.newCachedThreadPool();
  }

  /**
   * Returns the compressed bytes, or null when compression throws. Closing before toByteArray
   * writes the gzip trailer into the output, and the close in finally matters only when write
   * throws.
   */
  public static byte[] gzip(byte[] data) {
    GZIPOutputStream gis = null;
    byte[] buff = null;
    try {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        gis = new GZIPOutputStream(baos);
        gis.write(data);
        gis.flush();
        gis.close();
        buff = baos.toByteArray();
    } catch (Exception e) {
      Log.e("Stats", e.getMessage());
    } finally {
      if (gis != null) {
        try {
          gis.close();
        } catch (Exception e) {
          Log.e("Stats", e.getMessage());
        }
      }
    }

    return buff;
  }

  /**
   * Builds the request body: top-level fields key and publisherName (when an init response
   * exists), noce, requestMs and uid, plus productItemsMap, which groups events by their module
   * field. Example: {"module":"a","x":1}, {"module":"b"} and {"module":"a","y":2} become
   * {"a":[{"x":1},{"y":2}],"b":[{}]}.
   */
  public static String buildPayload(StatsConfig config, JsonElement[] events) {
    JsonObject jsonObj = new JsonObject();
    UrlSigner signer = (UrlSigner) config;
    Map<String, Object> map = new HashMap<>();
    // Only initResponse is null-checked here; key is added only when getEasyLog is non-null.
    AdConfig initConfig = signer.initializer.loader.initResponse;
    if (initConfig != null) {
      if (initConfig.getEasyLog() != null) {
        map.put("key", initConfig.getEasyLog().getKey());
      }
      map.put("publisherName", initConfig.getPublisherName());
    }
    map.put("noce", ads.RandomStrings.generate(6));
    map.put("requestMs", System.currentTimeMillis());
    map.put("uid", UserIdStore.get(signer.initializer.application));

    // Values that are not strings, booleans, numbers or characters are left out; a null
    // publisherName or uid fails every instanceof check and is omitted. Field order follows
    // HashMap iteration, not insertion.
    for (Map.Entry<String, Object> item : map.entrySet()) {
      String key = item.getKey();
      Object value = item.getValue();
      if (value instanceof String) {
        jsonObj.addProperty(key, (String)value);
        continue;
      }
      if (value instanceof Boolean) {
        jsonObj.addProperty(key, (Boolean) value);
        continue;
      }
      if (value instanceof Number) {
        jsonObj.addProperty(key, (Number) value);
        continue;
      }
      if (value instanceof Character) {
        Character character = (Character) value;
        jsonObj.addProperty(key, character);
      }
    }
    HashMap<String, JsonArray> productMap = new HashMap<String, JsonArray>();

    for (JsonElement event : events) {
      try {
        // Events that are not JsonObject are skipped, and so is any event whose module lookup throws.
        if (event instanceof JsonObject) {
          JsonObject jsonEvent = event.getAsJsonObject();
          String key = jsonEvent.get("module").getAsString();
          // remove changes the element it is given, so the caller's JsonElement loses its module
          // field.
          jsonEvent.remove("module");
          JsonArray list = productMap.get(key);
          if (list == null) {
            list = new JsonArray();
            productMap.put(key, list);
          }
          list.add(jsonEvent);
        }

      } catch (Exception e) {
        // Ignore the exception, continue to next item.
      }
    }

    String key = "productItemsMap";
    JsonObject productObj = new JsonObject();
    for (Map.Entry<String, JsonArray> item : productMap.entrySet()) {
      String productKey = item.getKey();
      JsonArray products = item.getValue();
      productObj.add(productKey, products);
    }
    // productItemsMap is always present; it is an empty object when no event could be grouped.
    jsonObj.add(key, productObj);

    return jsonObj.toString();
  }

}
