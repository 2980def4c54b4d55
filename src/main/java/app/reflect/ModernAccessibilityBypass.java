package app.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Under module rules setAccessible may be refused; the object then stays inaccessible.
 */
final class ModernAccessibilityBypass extends AccessibilityBypass {
  @Override
  public void makeAccessible(AccessibleObject o) {
    try {
      o.setAccessible(true);
    } catch (RuntimeException refused) {
    }
  }
}
