package floatingadconfig;

/**
 * Where the floating icon ad sits: along one screen edge, offset (dp) along that edge.
 */
public class FloatingAdConfig {
    /** Ordinal order matters: 0 left edge, 1 top edge, 2 right edge, 3 bottom edge. */
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM;

        public float offset;
    }

    public Position position = Position.RIGHT;
}
