package app.camera.settings;

/**
 * Capture types list
 */
public enum CaptureType implements CameraSettingOption {
	/**
	 * There is only one capture type; PICTURE has ordinal 0, matching its number.
	 */
	PICTURE(0);

	CaptureType(int value) {}
}
