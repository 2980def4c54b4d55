/*
 * Finds the sub-resource URLs an HTML page references and reads resources back from the offline
 * cache directory. collectResourceUrls parses the page with Html.fromHtml and a tag listener,
 * gathering img src, link href and script or style src attributes. Each one is resolved against
 * the page URL through resolveUrl. loadCachedBytes maps a URL to its cached file, records that
 * file on the OfflineConfig held in cache, and returns the file's bytes.
 */
package app.ads;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.common.io.ByteStreams;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.xml.sax.Attributes;

/**
 * Resolves resource URLs referenced by HTML and reads cached resource files.
 */
public class WebResourceCache {
	public final Context context;
	public final OfflineConfigManager store;
	public final HttpFetcher downloader;
	public final OfflineResourceCache config;
	public String url;
	public Callback callback;
	public boolean done = false;
	public OfflineConfig cache;

	/**
	 * excludeExt holds tag names (img, link, script, style) whose URLs are skipped. The returned
	 * set drops duplicates, and values resolveUrl turns into null, such as data: URLs.
	 */
	public static Set<String> collectResourceUrls(final String rawUrl, byte[] data, String[] excludeExt) {
		HashSet<String> exclude = new HashSet<>();
		if (excludeExt != null && excludeExt.length > 0) {
			exclude.addAll(Arrays.asList(excludeExt));
		}
		final Set<String> urls = new HashSet<>();
		String content = new String(data, StandardCharsets.UTF_8);
		if (content != null) {
			final boolean loadImage = !exclude.contains("img");
			final boolean loadLink = !exclude.contains("link");
			final boolean loadJs = !exclude.contains("script");
			final boolean loadCss = !exclude.contains("style");
			Html.fromHtml(content, null, new HtmlTagHandler(new HtmlTagHandler.TagListener() {
				@Override
				public boolean handleTag(boolean opening, String tag, Editable output, Attributes attrs) {
					if (opening) {
						String attr = null;
						if ("img".equals(tag) && loadImage) {
							attr = HtmlTagHandler.getAttributeValue(attrs, "src");
						} else if ("link".equals(tag) && loadLink) {
							attr = HtmlTagHandler.getAttributeValue(attrs, "href");
						} else if ("script".equals(tag) && loadJs || "style".equals(tag) && loadCss) {
							attr = HtmlTagHandler.getAttributeValue(attrs, "src");
						}
						if (attr != null) {
							String url = resolveUrl(rawUrl, attr);
							if (url != null) {
								urls.add(url);
							}
						}
					}
					return false;
				}
			}));
		}

		return urls;
	}

	public static String resolveUrl(String base, String uri) {
		String url = uri.replaceAll("\"", "").replace('\\', ' ').replaceAll(" ", "");
		if (TextUtils.isEmpty(url)) { return null; }
		if (url.startsWith("data:")) {
			return null;
		} else {
			if (url.startsWith("/")) {
				String host = null;
				try {
					URL parsed = new URL(base);
					host = parsed.getHost();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				if (host != null) {
					int end = base.indexOf("/", base.indexOf(host) + host.length());
					if (0 <= end && end <= base.length()) {
						host = base.substring(0, end);
					} else {
						// base has no path after the host
						host = base;
					}
				}
				// A base that URL cannot parse leaves host null, so a root-relative path then
				// resolves to null.
				url = (host == null) ? null : host + url;
			} else if (!url.startsWith("http")) {
				int end = base.lastIndexOf("/");
				int sep = base.indexOf("//");
				if (sep >= 0 && end == sep + 1) {
					url = base + "/" + url;
				} else if (0 < end && end <= base.length()) {
					url = base.substring(0, end + 1) + url;
				}
			}
			return url;
		}
	}

	public interface Callback {
		void onUrl(String url);

		void onUrlPair(String url, String data);
	}

	/**
	 * cache must be set beforehand, because the cached file's url and path are recorded into it
	 * with setHtml before reading. A URL with no cached path returns null, and so does a read
	 * error; the stream is closed in every case.
	 */
	public final byte[] loadCachedBytes(String url) {
		String cachedPath = OfflineWebCache.getCachedFilePath(config.cacheDir, url, true);
		File resFile = (cachedPath == null) ? null : new File(cachedPath);
		if (resFile == null) {
			return null;
		} else {
			resFile.getName();
			OfflineConfig.AssetConfig ac = new OfflineConfig.AssetConfig();
			ac.setUrl(url);
			ac.setPath(resFile.getPath());
			cache.setHtml(ac);
			FileInputStream in = null;
			try {
				in = new FileInputStream(resFile);
				return ByteStreams.toByteArray(in);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException ex) { /*ignore*/ }
				}
			}
		}
	}

	public WebResourceCache(Context context, OfflineConfigManager store, HttpFetcher downloader, OfflineResourceCache config) {
		this.context = context;
		this.store = store;
		this.downloader = downloader;
		this.config = config;
	}
}
