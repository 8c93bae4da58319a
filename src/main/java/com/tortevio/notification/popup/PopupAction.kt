/*
 * Two one-shot commands the popup emits: request permission, or close.
 */
package com.tortevio.notification.popup

sealed class PopupAction {

    object RequestPermission : PopupAction()

    object Close : PopupAction()
}
