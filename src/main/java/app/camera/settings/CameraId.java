package app.camera.settings;

/**
 * Camera ids list
 */
public enum CameraId implements CameraSettingOption {
	/**
	 * Declaration order matches the numbers, so CAMERA1 has ordinal 0 and CAMERA2 ordinal 1.
	 */
	CAMERA1(0),
	CAMERA2(1);

	CameraId(int value) {}
}
