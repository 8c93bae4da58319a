/*
 * Re-exports the design module's three promo animation resource ids as static fields.
 */
package designres

import com.tortevio.design.R

object AnimationRes {
    @JvmField val promo_in = R.anim.promo_in
    @JvmField val promo_update = R.anim.promo_update
    @JvmField val promo_out = R.anim.promo_out
}
