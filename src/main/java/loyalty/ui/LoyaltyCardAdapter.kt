/*
 * Shows a fixed list of LoyaltyCardUi items in a RecyclerView, with one inflated
 * LoyaltyCardBinding per holder. onBindViewHolder passes each item to its holder's bind, which
 * picks the text colour and card background from the card type. Holder name and card number are
 * the only texts set.
 */
package loyalty.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding3.LoyaltyCardBinding

import com.tortevio.loyalty.LoyaltyCardDrawables

import theme.PriceColorRes

class LoyaltyCardAdapter(private val cards: List<LoyaltyCardUi>) : RecyclerView.Adapter<LoyaltyCardAdapter.CardViewHolder>() {
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(cards[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // attachToRoot is false because the RecyclerView attaches the holder's view itself.
        val binding = LoyaltyCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }
    override fun getItemCount(): Int = cards.size

    /**
     * Every view type inflates the same layout; the ordinal only keeps recycled holders separated
     * by card type, e.g. BELTALIX gives 0.
     */
    override fun getItemViewType(position: Int): Int = cards[position].type.ordinal

    inner class CardViewHolder(private val viewBinding: LoyaltyCardBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(data: LoyaltyCardUi) {

            // BELTALIX uses a themed colour and both other types use white; the same colour goes
            // to title and subtitle.
            val color = when (data.type) {
                CardType.BELTALIX -> PriceColorRes.beltalixTextColor
                CardType.ONEY -> android.R.color.white
                CardType.ONEY_PREMIER -> android.R.color.white
            }
            viewBinding.titleText.run {
                text = data.cardHolder
                setTextColor(context.getColor(color))
            }

            viewBinding.subtitleText.run {
                text = data.cardNumber
                setTextColor(context.getColor(color))
            }

            viewBinding.contentLayout.setBackgroundResource(when (data.type) {
                CardType.BELTALIX -> LoyaltyCardDrawables.beltalixCardBackground
                CardType.ONEY -> LoyaltyCardDrawables.oneyCardBackground
                CardType.ONEY_PREMIER -> LoyaltyCardDrawables.oneyPremierCardBackground
            })
        }
    }
}
