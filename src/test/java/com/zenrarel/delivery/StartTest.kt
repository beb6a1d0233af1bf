package com.zenrarel.delivery

import com.zenrarel.delivery.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The app as Robolectric starts it from the manifest. */
class StartTest : AppTest() {
    @Test
    fun launcherWithoutTokenOpensLogin() {
        assertTrue(GlobalContext.getOrNull() != null)
        assertEquals(LoginActivity::class.java, launchApp().javaClass)
    }
}
