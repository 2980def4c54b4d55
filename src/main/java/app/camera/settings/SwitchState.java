package app.camera.settings;

/**
 * On/off switch states
 */
public enum SwitchState implements CameraSettingOption {
	/**
	 * OFF has ordinal 0 and ON ordinal 1, matching the passed numbers.
	 */
	OFF(0),
	ON(1);

	SwitchState(int value) {}
}
