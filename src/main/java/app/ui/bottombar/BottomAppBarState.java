/*
 * Edge treatment holding five public float fields, all 0 until set, with no methods of its own.
 */
package app.ui.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public class BottomAppBarState extends EdgeTreatment implements Cloneable {
    public float cradleRadius;
    public float leftMargin;
    public float rightMargin;
    public float topMargin;
    public float bottomMargin;
}
