/*
 * Starts the given PhotoActivity subclass with the Bundle as its extras; the result code is
 * ignored, and the returned Intent, possibly null, is passed back as is.
 */
package com.zenrarel.common.photos.model

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.zenrarel.common.photos.ui.PhotoActivity

class PhotoActivityResultContract<T : PhotoActivity>(private val cls: Class<T>) : ActivityResultContract<Bundle, Intent?>() {

    override fun createIntent(context: Context, input: Bundle): Intent {
        return Intent(context, cls).putExtras(input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        return intent
    }

}
