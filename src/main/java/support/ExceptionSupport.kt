package support

/**
 * Adds suppressed exceptions where the platform's Throwable.addSuppressed may be missing: the
 * method is looked up and called only where it exists.
 */
open class ExceptionSupport {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val method = try {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
        } catch (e: NoSuchMethodException) {
            return
        }
        method.invoke(cause, exception)
    }
}
