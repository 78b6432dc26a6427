package core

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's screens. Views looked up by findCachedViewById are kept, so each id is
 * searched for once.
 */
abstract class CoreActivity : AppCompatActivity() {
    private val viewCache = HashMap<Int, View>()

    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
}
