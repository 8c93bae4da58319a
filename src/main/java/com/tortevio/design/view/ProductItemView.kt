/*
 * Inflates the info block layout as a direct child of this ConstraintLayout; the two-argument
 * constructor matches XML inflation and uses default style zero.
 */
package com.tortevio.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.product.databinding.InfoBlockBinding

class ProductItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    constructor(context: Context, set: AttributeSet?) : this(context, attrs = set)

    private val binding = InfoBlockBinding.inflate(LayoutInflater.from(context), this, true)
}
