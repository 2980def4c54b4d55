package app.ui.bottombar;

/**
 * Implements Cloneable, so Object.clone copies these float fields instead of throwing.
 */
public class BottomAppBarState extends m9.f_2 implements Cloneable {
    public float cradleRadius;
    public float leftMargin;
    public float rightMargin;
    public float topMargin;
    public float bottomMargin;
}
