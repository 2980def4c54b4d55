package app.camera.settings;

/**
 * Image formats list
 */
public enum ImageFormat implements CameraSettingOption {
	/**
	 * JPEG has ordinal 0 and DNG ordinal 1, matching the passed numbers.
	 */
	JPEG(0),
	DNG(1);

	ImageFormat(int value) {}
}
