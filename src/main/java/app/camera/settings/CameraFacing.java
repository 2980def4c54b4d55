/*
 * Lists back and front camera facings as camera setting options.
 */
package app.camera.settings;

/**
 * Camera facings list
 */
public enum CameraFacing implements CameraSettingOption {
	BACK(0),
	FRONT(1);

	CameraFacing(int value) {}
}
