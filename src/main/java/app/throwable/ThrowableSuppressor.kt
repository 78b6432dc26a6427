package app.throwable

import support.ExceptionSupport

/**
 * Platform specific handling of suppressed exceptions.
 */
open class ThrowableSuppressor : ExceptionSupport() {
    /**
     * Appends the specified exception to the exceptions that were
     * suppressed in order to deliver this exception. Below Android API 19
     * the base implementation is used instead.
     *
     * @param cause The cause of the Throwable.
     * @param exception The exception to be added to the suppressed exception
     * list of the cause.
     */
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val androidSdkVersion = AndroidSdkVersion.sdkInt
        // A null level means not on Android, where Throwable.addSuppressed is available, as it is
        // on Android from API 19.
        if (androidSdkVersion == null || androidSdkVersion >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    /**
     * Determine the android sdk level integer value at runtime
     */
    object AndroidSdkVersion {
        @JvmField
        val sdkInt: Int? =
            // determine the value at runtime, without a compile time reference
            try {
                // Looked up by reflection so this class loads without Android classes; "$" names
                // the nested VERSION class.
                val buildClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = buildClass.getField("SDK_INT")
                // SDK_INT is static, so no instance is passed.
                val fieldValue = sdkIntField.get(null)
                if (fieldValue is Int) fieldValue else null // expect an Int to be returned
            } catch (e: Throwable) {
                // Not running on Android
                null
            }.takeIf { it == null || it > 0 } // Should be greater than zero...
    }
}
