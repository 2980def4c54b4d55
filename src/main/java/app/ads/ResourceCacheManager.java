package app.ads;

import android.content.Context;
import android.webkit.URLUtil;

import app.rx.scheduler.Schedulers;
import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 资源缓存管理器。
 *
 * 该类专门用于处理“资源缓存下载”任务：
 * 1. [loadResource] 主方法逻辑：支持一个 URL 对应多个回调，避免重复下载。
 * 2. [removeCallback] 移除已注册的回调。
 */
public class ResourceCacheManager {

    // --- 单例模式 ---
    public static ResourceCacheManager instance;

    /**
     * Lazy and unsynchronized. callbacksByUrl is a plain HashMap too, so all callers must stay on
     * one thread.
     */
    public static ResourceCacheManager getInstance() {
        if (instance == null) {
            instance = new ResourceCacheManager();
        }
        return instance;
    }

    // --- 回调接口定义 ---
    public interface DownloadCallback {
        /**
         * 下载成功回调
         * @param url 原始资源 URL
         * @param localPath 下载成功后本地文件的绝对路径
         */
        void onSuccess(String url, String localPath);

        /**
         * 下载失败回调
         * @param url 原始资源 URL
         */
        void onFailure(String url);
    }

    // 内部缓存：记录当前正在下载的任务和对应的所有回调
    public final Map<String, List<DownloadCallback>> callbacksByUrl = new HashMap<>();

    // --- 主方法逻辑 ---

    /**
     * 加载并缓存资源文件。
     *
     * @param context Android 上下文
     * @param url 需要下载并缓存的远程资源地址
     * @param callback 资源下载/缓存过程中的事件回调，允许为 null。
     */
    public void loadResource(Context context, String url, DownloadCallback callback) {
        // Invalid URLs are ignored silently, and the callback is never called.
        if (url == null || !URLUtil.isValidUrl(url)) {
            return;
        }

        // 1. 检查是否已有针对该 URL 的下载任务在进行中
        if (callbacksByUrl.containsKey(url)) {
            // 如果有新的回调传入，将其注册到现有任务的监听器列表中
            if (callback != null) {
                List<DownloadCallback> callbacks = callbacksByUrl.get(url);
                // The entry may hold null when the first caller passed no callback. A new list is
                // made in that case, and a callback is added at most once.
                if (callbacks == null) callbacks = new CopyOnWriteArrayList<>();
                if (!callbacks.contains(callback)) callbacks.add(callback);
                callbacksByUrl.put(url, callbacks);
            }
            Objects.toString(callbacksByUrl.get(url));
            return;
        }

        // 2. 初始化回调列表并登记该 URL 的下载任务
        List<DownloadCallback> callbacks = null;
        if (callback != null) {
            callbacks = new CopyOnWriteArrayList<>();
            callbacks.add(callback);
        }
        // The URL is registered even with a null list, so it is marked in flight and later calls
        // join it instead of starting another download.
        callbacksByUrl.put(url, callbacks);
        Objects.toString(callbacks);

        // 获取缓存管理器实例
        FileCache fileCache = FileCache.getInstance(context);

        // 3. 缓存命中检查
        File cachedFile = fileCache.get(url);
        // A cache hit still goes through notifySuccess, so the entry is removed and the URL can be
        // loaded again.
        if (cachedFile != null) {
            // 如果缓存中已存在该文件，直接触发成功回调并返回
            notifySuccess(url, cachedFile.getAbsolutePath());
            return;
        }

        // 4. 合法性校验
        // 确保 URL 是标准的网络协议，过滤掉 file://、data: 等非网络类型请求
        if (!URLUtil.isNetworkUrl(url)) {
            util.ComparatorUtils.log("v", "invalid url: " + url);
            notifyFailure(url); // 触发该 URL 下所有注册的回调
            return;
        }

        // 5. 准备临时下载路径
        // 临时文件名由 URL 对应的缓存 key 加上 .tmp 后缀组成
        String tempName = FileCache.toKey(url) + ".tmp";

        File file = new File(fileCache.getCachePath(), tempName);

        String destFile = file.getAbsolutePath();

        // 6. 构建“下载 -> 缓存”的响应式流水线
        Single.create(new StreamRequestTask(url)) // 执行 IO 请求
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()) // 网络 IO 切个线程
                // B. 请求成功拿到 HttpResponse 后交给 DownloadedStreamMapper 处理
                .flatMap(new DownloadedStreamMapper(destFile, fileCache, url))
                // 7. 订阅处理并通知观察者
                .observeOn(Schedulers.getScheduler()) // 切换回主线程进行结果通知
                .subscribe(new CacheFileConsumer(this, url), new OfflineFileConsumer(this, url, destFile));
    }

    // --- 通知逻辑 ---

    /**
     * 通知所有注册的回调：下载成功。
     */
    public final void notifySuccess(String url, String localPath) {
        List<DownloadCallback> callbacks = callbacksByUrl.get(url);
        if (callbacks != null) {
            for (DownloadCallback cb : callbacks) {
                cb.onSuccess(url, localPath);
            }
        }
        Objects.toString(callbacks);
        // Each registered callback fires once, and afterwards the URL is no longer in flight.
        callbacksByUrl.remove(url); // 任务完成后清理内存中的回调记录
    }

    /**
     * 通知所有注册的回调：下载失败。
     */
    public final void notifyFailure(String url) {
        List<DownloadCallback> callbacks = callbacksByUrl.get(url);
        if (callbacks != null) {
            for (DownloadCallback cb : callbacks) {
                cb.onFailure(url);
            }
        }
        Objects.toString(callbacks);
        callbacksByUrl.remove(url); // 任务结束后清理
    }

    // --- 回调管理逻辑 (removeCallback) ---

    /**
     * 移除特定的回调监听器。
     *
     * @param url 资源 URL，用于定位 callbacksByUrl 中的对应任务。
     * @param callback 待移除的特定监听器实例。
     *                 通过 equals() 方法匹配，若未找到则不执行操作。
     */
    public void removeCallback(String url, DownloadCallback callback) {
        if (url == null || !URLUtil.isValidUrl(url)) {
            return;
        }

        if (!callbacksByUrl.containsKey(url)) {
            return;
        }

        // Removing the last callback leaves the URL registered, so the download continues and a
        // later loadResource still joins it.
        List<DownloadCallback> callbacks = callbacksByUrl.get(url);
        if (callbacks != null) {
            // 通过 equals 查找并移除
            callbacks.remove(callback);
        }
    }
}
