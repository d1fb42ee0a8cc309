/*
 * Inflates each generated item binding with the app theme and checks that every binding field has
 * the expected id. It also checks that each field is the same view the root returns for that id,
 * so a changed id or a view the binding maps to the wrong node fails here.
 */
package com.galrovo.clientapp

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.galrovo.clientapp.databinding.ItemActionCardBinding
import com.galrovo.clientapp.databinding.ItemInfoRowBinding
import com.galrovo.clientapp.databinding.ItemMetricCardBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemBindingsTest {
    /**
     * Wrapping the application in the app theme lets layouts that use theme attributes inflate as
     * they would inside an activity.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_GalroVoClient)
    )

    /**
     * Checks each pair twice: the field's own id, and that a lookup by that id from the root
     * returns that very instance, which catches an earlier view sharing the id.
     */
    private fun assertBound(root: View, vararg views: Pair<View, Int>) {
        for ((view, id) in views) {
            assertEquals(id, view.id)
            assertEquals(view, root.findViewById(id))
        }
    }

    @Test
    fun itemCardsInflateAndBindEveryView() {
        val action = ItemActionCardBinding.inflate(inflater)
        assertBound(
            action.root,
            action.actionChip to R.id.actionChip,
            action.actionTitle to R.id.actionTitle,
            action.actionMeta to R.id.actionMeta,
            action.primaryActionButton to R.id.primaryActionButton,
            action.secondaryActionButton to R.id.secondaryActionButton,
        )
        val info = ItemInfoRowBinding.inflate(inflater)
        assertBound(info.root, info.itemTitle to R.id.itemTitle, info.itemMeta to R.id.itemMeta, info.itemTrailing to R.id.itemTrailing)
        val metric = ItemMetricCardBinding.inflate(inflater)
        assertBound(metric.root, metric.metricLabel to R.id.metricLabel, metric.metricValue to R.id.metricValue)
    }
}
