package library.version

import android.content.Context
import android.util.Log
import app.throwable.ThrowableSuppressor
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRuntime
import crashlytics.breadcrumbs.BreadcrumbHandlerRegistrar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Library version components, the breadcrumb registrar and the suppressed-exception helper. */
@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    @Test
    fun componentsResolveToTheVersionsThatTheirInputGives() {
        val context: Context = RuntimeEnvironment.getApplication()
        val runtime = ComponentRuntime(
            { it.run() }, emptyList(),
            Component.of(context, Context::class.java),
            LibraryVersionComponent.fromNameAndVersion("fire-core", "20.4.2"),
            LibraryVersionComponent.fromVersionProvider("fire-app") { it.packageName + "-1" }
        )
        assertEquals(
            setOf(LibraryVersion("fire-core", "20.4.2"), LibraryVersion("fire-app", context.packageName + "-1")),
            runtime.setOf(AbstractLibraryVersion::class.java)
        )
    }

    @Test
    fun nullNameOrVersionIsRefused() {
        assertEquals("Null libraryName", assertThrows(NullPointerException::class.java) {
            LibraryVersionComponent.fromNameAndVersion(null, "1.0")
        }.message)
        assertEquals("Null version", assertThrows(NullPointerException::class.java) {
            LibraryVersion("fire-core", null)
        }.message)
    }

    @Test
    fun equalityAndHashFollowNameAndVersion() {
        val version = LibraryVersion("fire-core", "1.0")
        val same = object : AbstractLibraryVersion() {
            override fun getLibraryName() = "fire-core"
            override fun getVersion() = "1.0"
        }
        assertTrue(version == same)
        assertEquals(version.hashCode(), LibraryVersion("fire-core", "1.0").hashCode())
        assertNotEquals(version, LibraryVersion("fire-core", "1.1"))
        assertNotEquals(version, LibraryVersion("fire-app", "1.0"))
        assertNotEquals(version.hashCode(), LibraryVersion("fire-core", "1.1").hashCode())
    }

    @Test
    fun breadcrumbRegistrarLogsAtDebugLevelOnly() {
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.INFO)
        BreadcrumbHandlerRegistrar().registerBreadcrumbHandler(null)
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty())
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG)
        BreadcrumbHandlerRegistrar().registerBreadcrumbHandler(null)
        val logged = ShadowLog.getLogsForTag("FirebaseCrashlytics").single()
        assertEquals(Log.DEBUG, logged.type)
        assertEquals("Could not register handler for breadcrumbs events.", logged.msg)
    }

    @Test
    fun throwableSuppressorAddsTheSuppressedException() {
        val cause = IllegalStateException("write failed")
        val closing = java.io.IOException("close failed")
        ThrowableSuppressor().addSuppressed(cause, closing)
        assertArrayEquals(arrayOf<Throwable>(closing), cause.suppressed)
    }
}
