package com.galnemex.extensionkit

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A confirmation result reaches the screen once, not again when a new screen observes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleLiveEventTest {

    private fun resumedOwner() = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun eachValueIsHandedOnOnce() {
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        event.observe(resumedOwner()) { first += it }
        event.value = "confirmed"
        // A screen recreated after the event sees nothing.
        event.observe(resumedOwner()) { second += it }
        event.value = "resent"
        // One observer takes each value.
        assertEquals(listOf("confirmed", "resent"), first)
        assertEquals(emptyList<String>(), second)
    }
}
