/*
 * Calls the captured bomb product's onTap each time it is invoked.
 */
package com.tortevio.online.home

import app.home.store.BombProductUi

// -- Bomb
private class PopupPrimaryAction(private val bombProduct: BombProductUi) : Function0<Unit> {
    override fun invoke() {
        bombProduct.onTap()
    }
}
