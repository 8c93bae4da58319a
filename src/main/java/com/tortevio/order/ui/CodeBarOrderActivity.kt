/*
 * Shows a string passed in the launching intent as a CODE_128 barcode image together with the same
 * text. The screen is kept on at full brightness for the whole time the window is shown. onCreate
 * sets the window flags; setupListeners waits for the image view's first layout before drawing,
 * and both buttons close the screen.
 */
package com.tortevio.order.ui

import android.os.Bundle
import android.view.ViewTreeObserver
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.lifecycle.ViewModel
import com.tortevio.order.R
import com.tortevio.identifyatlandmark.databinding.ActivityCodeBarOrderBinding
import com.tortevio.ui.base.BaseActivity
import app.ui.extensions3.setBarcode
import com.google.zxing.BarcodeFormat

/**
 * Окно для отображения штрих-кода
 */
internal class CodeBarOrderActivity : BaseActivity<ActivityCodeBarOrderBinding, ViewModel>(R.layout.activity_code_bar_order) {
    /**
     * Read once, on first access, from the intent extras. It is null if the extra is missing or is
     * not a String, and then nothing is rendered.
     */
    private val codeBarValue: String? by lazy {
        intent?.extras?.get(KEY_ARGS_CODE_BAR_VALUE) as? String
    }

    override fun setupListeners() {
        //Листенер для добавления barcode-изображения
        viewBinding.imageBarcode.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the barcode is drawn after the first
                    // layout pass only and not on every later one.
                    viewBinding.imageBarcode.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    codeBarValue?.let { renderBarcode(it) }
                }
            }
        )
        //нажатие на кнопку закрытия
        viewBinding.buttonClose.setOnClickListener { closeScreen() }
        //Нажатие на кнопку закрытия
        viewBinding.buttonDone.setOnClickListener { closeScreen() }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Keeps the display awake while this window is visible.
        window.addFlags(FLAG_KEEP_SCREEN_ON)
        // 1f is the top of the 0..1 brightness range and applies to this window only.
        window.attributes = window.attributes.apply {
            screenBrightness = 1f
        }
    }

    /**
     * Создание штрих-кода из данных
     * @param codeBarValue данные
     */
    private fun renderBarcode(codeBarValue: String) {
        // The raw string is encoded as CODE_128 into the image and is also shown as readable text.
        viewBinding.imageBarcode.setBarcode(codeBarValue, BarcodeFormat.CODE_128)
        viewBinding.textBarcode.text = codeBarValue
    }

    /**
     * Завершение работы окна
     */
    private fun closeScreen() {
        finish()
    }

    companion object {
        /**
         * Callers must put the barcode value as a String under this same extras key.
         */
        private const val KEY_ARGS_CODE_BAR_VALUE = "codeBarValue"
    }
}
