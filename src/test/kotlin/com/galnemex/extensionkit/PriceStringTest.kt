/*
 * Checks getPriceString and priceString on numbers and text: digits are grouped by three from the
 * right with spaces and followed by the tenge sign. Text is read as a whole number first, and text
 * that does not read as one shows a dash.
 */
package com.galnemex.extensionkit

import org.junit.Assert.assertEquals
import org.junit.Test

/** Prices as every screen shows them: grouped by three with a space, the tenge sign after. */
class PriceStringTest {

    @Test
    fun numbersAreGroupedByThreeWithTheTengeSign() {
        assertEquals("500 ₸", 500.getPriceString())
        assertEquals("12 345 ₸", 12345.getPriceString())
        assertEquals("1 234 567 ₸", 1234567.getPriceString())
        assertEquals("12 345 ₸", 12345.priceString)
    }

    @Test
    fun textPricesAreReadBackWhateverTheirSpacing() {
        // Spaces in the text are ignored, so a formatted price reads back as the same number.
        assertEquals("12 345 ₸", "12345".getPriceString())
        assertEquals("12 345 ₸", "12 345".getPriceString())
    }

    @Test
    fun textThatIsNoWholeNumberShowsADash() {
        assertEquals("- ₸", "".getPriceString())
        // A decimal is not a whole number, so it shows the dash like empty or non-digit text.
        assertEquals("- ₸", "12.50".getPriceString())
        assertEquals("- ₸", "цена".getPriceString())
    }
}
