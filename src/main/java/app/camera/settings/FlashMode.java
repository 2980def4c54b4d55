/*
 * Enumerates four flash modes offered as a camera setting option.
 */
package app.camera.settings;

/**
 * Flash modes list
 */
public enum FlashMode implements CameraSettingOption {
	OFF(0),
	ON(1),
	AUTO(2),
	TORCH(3);

	FlashMode(int value) {}
}
