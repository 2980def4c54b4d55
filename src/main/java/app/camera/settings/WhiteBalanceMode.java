/*
 * Enumerates five white balance modes offered as a camera setting option.
 */
package app.camera.settings;

/**
 * White balance modes list
 */
public enum WhiteBalanceMode implements CameraSettingOption {
	AUTO(0),
	INCANDESCENT(1),
	FLUORESCENT(2),
	DAYLIGHT(3),
	CLOUDY(4);

	WhiteBalanceMode(int value) {}
}
