package pi

import kotlin.reflect.KDeclarationContainer

/**
 * o_2 implements this by returning the class given to its constructor.
 */
interface c_2 : KDeclarationContainer {
    /**
     * Returns the Java class this container is based on.
     */
    public fun a(): Class<*>
}
