/*
 * Chooses a way to make reflective members accessible once, when the class loads, and shares it
 * through impl: the legacy subclass before Java 9, the modern one from 9 onward.
 */
package app.reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityBypass {

  public static final AccessibilityBypass impl;

  static {
    if (JavaVersion.getMajorJavaVersion() < 9) {
      impl = new LegacyAccessibilityBypass();
    } else {
      impl = new ModernAccessibilityBypass();
    }
  }

  public abstract void makeAccessible(AccessibleObject o);
}
