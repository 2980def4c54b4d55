package app.camera.settings;

/**
 * Audio channel modes list
 */
public enum AudioChannelMode implements CameraSettingOption {
	/**
	 * Constants are listed in value order, so ordinal() equals each passed number.
	 */
	OFF(0),
	ON(1),
	MONO(2),
	STEREO(3);

	AudioChannelMode(int value) {}
}
