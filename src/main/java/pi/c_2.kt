package pi

import ui.d_2

/**
 * o_2 implements this by returning the class given to its constructor.
 */
interface c_2 : d_2 {
    /**
     * Returns the Java class this container is based on.
     */
    public fun a(): Class<*>
}
