/*
 * Holds a suspending transform and its input; invoking it applies the transform and ignores the
 * scope.
 */
package datastore

import kotlinx.coroutines.CoroutineScope

class TransformAndWriteNewData(val transform: suspend (t: Any?) -> Any, val currentData: Any?) {

    suspend operator fun invoke(scope: CoroutineScope): Any {
        return transform(currentData)
    }
}
