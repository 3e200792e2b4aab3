/*
 * Bundles a photo's path, the sibling paths and a viewer callback; lazyAction wraps that callback
 * and invokes it with both.
 */
package com.jallero.qs.ui.gallery.list

import com.jallero.listener.Action
import com.jallero.listener.BiConsumer
import com.jallero.listener.GuardedAction

class ViewPhotoRequest(val filePath: String,
                       val filePaths: List<String>,
                       val action: BiConsumer<String, List<String>>) {

    val lazyAction: GuardedAction<Action> = GuardedAction(Action {
        action.accept(filePath, filePaths)
    })
}
