package app.camera.settings;

/**
 * Capture grid overlay modes list
 */
public enum GridOverlayMode implements CameraSettingOption {
	/**
	 * Order matches the numbers, so DRAW_PHI has ordinal 3, the same as passed.
	 */
	OFF(0),
	DRAW_3X3(1),
	DRAW_4X4(2),
	DRAW_PHI(3);

	GridOverlayMode(int value) {}
}
