package app.camera.settings;

/**
 * Marks the enums that list the values of one camera setting.
 */
public interface CameraSettingOption {
}
