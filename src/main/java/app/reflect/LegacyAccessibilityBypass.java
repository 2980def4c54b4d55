package app.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Before module rules, setAccessible always works.
 */
final class LegacyAccessibilityBypass extends AccessibilityBypass {
  @Override
  public void makeAccessible(AccessibleObject o) {
    o.setAccessible(true);
  }
}
