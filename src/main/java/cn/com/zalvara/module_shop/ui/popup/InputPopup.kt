/*
 * Bottom sheet with a single text field prefilled from content. Its button is enabled only while
 * the field holds text, and a tap passes the trimmed text to block and closes the sheet.
 */
package cn.com.zalvara.module_shop.ui.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import cn.com.zalvara.module_shop.R
import com.google.android.material.button.MaterialButton
import com.lxj.xpopup.core.BottomPopupView

class InputPopup(
    context: Context,
    private val content: String = "",
    private val block: (String) -> Unit,
) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_input_layout
    }

    override fun onCreate() {
        super.onCreate()
        val et = findViewById<EditText>(R.id.et)
        val btn = findViewById<MaterialButton>(R.id.btn)
        // The watcher is added before setText, so the prefilled content already sets the button
        // state; an empty content leaves the button disabled.
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The check uses the untrimmed text, so input of "  " enables the button and block
                // then receives "".
                btn.isEnabled = s.isNullOrEmpty().not()
            }

        })
        et.setText(content)
        // The cursor is put after the prefilled text, e.g. content "abc" gives selection 3.
        et.setSelection(content.length)
        btn.setOnClickListener {
            block(et.text.toString().trim())
            dismiss()
        }
    }

}
