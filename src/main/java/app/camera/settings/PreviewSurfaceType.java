package app.camera.settings;

/**
 * Preview surface types list
 */
public enum PreviewSurfaceType implements CameraSettingOption {
	/**
	 * Listed in value order, so GL_SURFACE has ordinal 2, as passed.
	 */
	SURFACE(0),
	TEXTURE(1),
	GL_SURFACE(2);

	PreviewSurfaceType(int value) {}
}
