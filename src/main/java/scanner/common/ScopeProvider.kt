package scanner.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scan engines' coroutine scope, for as long as the process lives. */
object ScopeProvider {
    /**
     * SupervisorJob keeps one failing scan child from cancelling its siblings or the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic
    fun scope(): CoroutineScope = scope
}
