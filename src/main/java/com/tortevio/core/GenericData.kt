/*
 * Payloads rendered by GenericView: a message with icon, sub-message and up to two actions, or a
 * connect prompt. Both fix the button type to Primary.
 */
package com.tortevio.core

sealed class GenericData(val buttonType: ButtonType) {
    class MessageData(val icon: Int, val message: TextResource, val subMessage: TextResource?, val action: DialogAction?, val secondAction: DialogAction?): GenericData(ButtonType.Primary)
    class ConnectData(val descriptionId: Int?, val connectAction: () -> Unit): GenericData(ButtonType.Primary)
}
