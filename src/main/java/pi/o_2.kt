/*
 * Wraps a Java class as a declaration container that needs no Kotlin reflection. Reading members
 * throws KotlinReflectionNotSupportedError, while equality, hashing and text come only from the
 * class.
 */
package pi

import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.reflect.KCallable

/**
 * The moduleName argument is ignored in hashCode, equals and toString.
 */
class o_2(jClass: Class<*>, moduleName: String) : c_2 {
    @JvmField
    val c: Class<*> = jClass

    override fun a(): Class<*> {
        return c
    }

    override val members: Collection<KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?) =
        other is o_2 && c == other.c

    override fun hashCode() =
        c.hashCode()

    override fun toString() = c.toString() + " (Kotlin reflection is not available)"
}
