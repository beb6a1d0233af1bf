/*
 * Handles a two-level merchant category pick. It stores the first-level and second-level entries
 * on RegActivity and shows their names in tv_category.
 */
package app.login

import android.widget.TextView
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.CategoryFirstEntry
import com.zenrarel.delivery.entity.CategorySecondEntry
import com.zenrarel.delivery.ui.login.RegActivity

/**
 * 选择商家分类
 */
class CategorySelectCallback(val activity: RegActivity) :
    Function2<CategoryFirstEntry, CategorySecondEntry, Unit> {
    override fun invoke(
        categoryFirstEntry: CategoryFirstEntry,
        categorySecondEntry: CategorySecondEntry
    ) {
        activity.firstCategory = categoryFirstEntry
        activity.secondCategory = categorySecondEntry
        // The names are joined by a hyphen; for example, "Food" and "Snacks" display as
        // "Food-Snacks".
        activity.findViewById<TextView>(R.id.tv_category).text =
            "${categoryFirstEntry.name}-${categorySecondEntry.name}"
    }
}
